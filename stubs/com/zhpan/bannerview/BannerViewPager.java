// Small working replacement for the banner pager library (not served by any registry), over a
// ViewPager2, with the library's names for what the app calls: setAdapter,
// registerOnPageChangeCallback, and create(list), which makes the pages from the list, starting
// at the first.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout {

    private BaseBannerAdapter<T> mAdapter;
    private ViewPager2.OnPageChangeCallback mPageCallback;
    private final ViewPager2 mViewPager;
    private ViewPager2.OnPageChangeCallback mRegistered;

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setAdapter(BaseBannerAdapter<T> adapter) {
        mAdapter = adapter;
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        mPageCallback = callback;
    }

    public void create(List<T> list) {
        if (mRegistered != null) {
            mViewPager.unregisterOnPageChangeCallback(mRegistered);
        }
        mAdapter.mList = list;
        // Pages neither loop nor turn by themselves here, while the library loops and autoplays by
        // default; the callback is also given page 0 directly.
        mViewPager.setAdapter(mAdapter);
        mRegistered = mPageCallback;
        mViewPager.registerOnPageChangeCallback(mPageCallback);
        mPageCallback.onPageSelected(0);
    }

    public int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        mViewPager.setCurrentItem(item);
    }
}
