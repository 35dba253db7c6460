/*
 * Runnable that rebuilds a banner's pages by passing a path list to create. The list is held by
 * reference, so it reflects any changes made to it before run.
 */
package flc.ast.activity;

import com.zhpan.bannerview.BannerViewPager;

import java.util.List;

/**
 * Posted by the preview screen: re-creates the banner's pages from the changed list.
 */
public final class BannerCreateRunnable implements Runnable {

    private final BannerViewPager<String> viewPager;
    private final List<String> list;

    public BannerCreateRunnable(BannerViewPager<String> viewPager, List<String> list) {
        this.viewPager = viewPager;
        this.list = list;
    }

    @Override
    public void run() {
        viewPager.create(list);
    }
}
