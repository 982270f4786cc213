package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * Stand-in for FlycoTabLayout's CommonTabLayout (not served for support-library apps): a row of text
 * tabs sharing the width, built from CustomTabEntity items (icons above the text only where the
 * entity gives non-zero ids); the selected tab is highlighted and underlined, and taps reach the
 * OnTabSelectListener.
 */
public class CommonTabLayout extends FrameLayout {
    private final TabStrip mStrip;
    private OnTabSelectListener mListener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStrip = new TabStrip(context, true);
        addView(mStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mStrip.setOnTabClick(index -> {
            if (index == mStrip.getSelectedTab()) {
                if (mListener != null) {
                    mListener.onTabReselect(index);
                }
                return;
            }
            mStrip.setSelectedTab(index);
            if (mListener != null) {
                mListener.onTabSelect(index);
            }
        });
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        String[] titles = new String[tabEntities.size()];
        int[][] icons = new int[tabEntities.size()][];
        for (int i = 0; i < titles.length; i++) {
            CustomTabEntity entity = tabEntities.get(i);
            titles[i] = entity.getTabTitle();
            icons[i] = new int[]{entity.getTabUnselectedIcon(), entity.getTabSelectedIcon()};
        }
        mStrip.setTabs(titles, icons);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }
}
