package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Part of the FlycoTabLayout stand-ins (not served for support-library apps): the row of text tabs
 * of CommonTabLayout and SlidingTabLayout. The selected tab gets the selected colour (and icon) and
 * a line under its text; a tap reports the tab's index.
 */
class TabStrip extends LinearLayout {
    static final int NORMAL_COLOR = 0xFF666666;
    static final int SELECTED_COLOR = 0xFFE53935;

    interface OnTabClick {
        void onTabClick(int index);
    }

    private final Paint mPaint = new Paint();
    private final int mLineHeight;
    private final boolean mEqualWidth;
    private int[][] mIcons = new int[0][];
    private int mSelected;
    private OnTabClick mOnTabClick;

    TabStrip(Context context, boolean equalWidth) {
        super(context);
        mEqualWidth = equalWidth;
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        mPaint.setColor(SELECTED_COLOR);
        mLineHeight = dp(2);
    }

    void setOnTabClick(OnTabClick onTabClick) {
        mOnTabClick = onTabClick;
    }

    /** icons[i] holds tab i's unselected and selected icon ids, 0 for none; null for no icons. */
    void setTabs(String[] titles, int[][] icons) {
        removeAllViews();
        mIcons = icons;
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(dp(12), 0, dp(12), 0);
            final int index = i;
            tab.setOnClickListener(v -> {
                if (mOnTabClick != null) {
                    mOnTabClick.onTabClick(index);
                }
            });
            addView(tab, mEqualWidth ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        if (mSelected >= titles.length) {
            mSelected = 0;
        }
        setSelectedTab(mSelected);
    }

    int getSelectedTab() {
        return mSelected;
    }

    void setSelectedTab(int index) {
        mSelected = index;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setTextColor(i == index ? SELECTED_COLOR : NORMAL_COLOR);
            if (mIcons != null && i < mIcons.length) {
                int icon = mIcons[i][i == index ? 1 : 0];
                tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mSelected < 0 || mSelected >= getChildCount()) {
            return;
        }
        TextView tab = (TextView) getChildAt(mSelected);
        float textWidth = Math.min(tab.getPaint().measureText(tab.getText().toString()), tab.getWidth());
        float center = tab.getLeft() + tab.getWidth() / 2f;
        canvas.drawRect(center - textWidth / 2, getHeight() - mLineHeight, center + textWidth / 2, getHeight(), mPaint);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    View getTab(int index) {
        return getChildAt(index);
    }
}
