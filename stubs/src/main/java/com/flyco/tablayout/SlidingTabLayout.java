package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * Stand-in for FlycoTabLayout's SlidingTabLayout (not served for support-library apps): a scrollable
 * row of text tabs, one per page of a ViewPager, with the current page's tab highlighted, underlined
 * and kept in view; a tap on a tab turns the pager to it.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private final TabStrip mStrip;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mStrip = new TabStrip(context, false);
        addView(mStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(final ViewPager viewPager, String[] titles) {
        if (titles.length != viewPager.getAdapter().getCount()) {
            throw new IllegalStateException("Titles length must be the same as the page count");
        }
        mStrip.setTabs(titles, null);
        mStrip.setOnTabClick(viewPager::setCurrentItem);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        mStrip.setSelectedTab(position);
        final View tab = mStrip.getTab(position);
        if (tab != null) {
            post(() -> smoothScrollTo(tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2, 0));
        }
    }
}
