// Small working replacement for the banner pager library (not served by any registry), over a
// ViewPager2. Its members are named as the app calls them: i is the adapter, j the page callback,
// and c(list) creates the pages from the list, starting at the first.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout {

    public BaseBannerAdapter<T> i;
    public ViewPager2.OnPageChangeCallback j;
    private final ViewPager2 mViewPager;
    private ViewPager2.OnPageChangeCallback mRegistered;

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void c(List<T> list) {
        if (mRegistered != null) {
            mViewPager.unregisterOnPageChangeCallback(mRegistered);
        }
        i.mList = list;
        mViewPager.setAdapter(i);
        mRegistered = j;
        mViewPager.registerOnPageChangeCallback(j);
        j.onPageSelected(0);
    }

    public int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        mViewPager.setCurrentItem(item);
    }
}
