package com.cm.wechatgroup.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom tab bar: a row of tabs, each an icon over a title. A tap reports the tab to the
 * OnItemClick listener and changes nothing by itself; the listener highlights a tab through
 * makeChange or selectTab.
 */
public class MyTabSegment extends LinearLayout {
    /**
     * Tabs share the width equally.
     */
    public static final int MODE_FIXED = 1;

    public interface OnItemClick {
        void onItemClick(View view, int position);
    }

    private final List<Tab> mTabs = new ArrayList<>();
    private final List<TextView> mTabViews = new ArrayList<>();
    private final Paint mIndicatorPaint = new Paint();
    private int mNormalColor;
    private int mSelectedColor;
    private boolean mHasIndicator = true;
    private int mMode = MODE_FIXED;
    private int mSelected = -1;
    private OnItemClick mOnItemClick;

    public MyTabSegment(Context context) {
        this(context, null);
    }

    public MyTabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    public void setDefaultNormalColor(int color) {
        mNormalColor = color;
    }

    public void setDefaultSelectedColor(int color) {
        mSelectedColor = color;
    }

    public MyTabSegment addTab(Tab tab) {
        mTabs.add(tab);
        return this;
    }

    public void setHasIndicator(boolean hasIndicator) {
        mHasIndicator = hasIndicator;
        invalidate();
    }

    public void setMode(int mode) {
        mMode = mode;
        notifyDataChanged();
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }

    /**
     * Builds the tab views again from the tabs added so far.
     */
    public void notifyDataChanged() {
        removeAllViews();
        mTabViews.clear();
        for (int i = 0; i < mTabs.size(); i++) {
            Tab tab = mTabs.get(i);
            TextView view = new TextView(getContext());
            view.setText(tab.text);
            view.setGravity(tab.gravity);
            if (tab.textSize > 0) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, tab.textSize);
            }
            LayoutParams lp = mMode == MODE_FIXED ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            final int position = i;
            view.setOnClickListener(v -> {
                if (mOnItemClick != null) {
                    mOnItemClick.onItemClick(v, position);
                }
            });
            addView(view, lp);
            mTabViews.add(view);
        }
        showSelected();
    }

    public void selectTab(int index) {
        selectTab(index, false);
    }

    /**
     * Highlights the tab at index; no listener is told.
     */
    public void selectTab(int index, boolean noAnimation) {
        mSelected = index;
        showSelected();
    }

    /**
     * Highlights the tab whose view was tapped.
     */
    public void makeChange(View view) {
        selectTab(mTabViews.indexOf(view));
    }

    private void showSelected() {
        for (int i = 0; i < mTabViews.size(); i++) {
            Tab tab = mTabs.get(i);
            TextView view = mTabViews.get(i);
            boolean selected = i == mSelected;
            view.setTextColor(selected ? mSelectedColor : mNormalColor);
            Drawable icon = selected ? tab.selectedIcon : tab.normalIcon;
            if (tab.iconPosition == Tab.ICON_POSITION_LEFT) {
                view.setCompoundDrawables(icon, null, null, null);
            } else {
                view.setCompoundDrawables(null, icon, null, null);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mHasIndicator && mSelected >= 0 && mSelected < mTabViews.size()) {
            View view = mTabViews.get(mSelected);
            mIndicatorPaint.setColor(mSelectedColor);
            canvas.drawRect(view.getLeft(), getHeight() - 4, view.getRight(), getHeight(), mIndicatorPaint);
        }
    }

    /**
     * One tab: its two icons (their bounds already set) and its title.
     */
    public static class Tab {
        public static final int ICON_POSITION_LEFT = 0;
        public static final int ICON_POSITION_TOP = 1;

        private final Drawable normalIcon;
        private final Drawable selectedIcon;
        private final CharSequence text;
        private int textSize;
        private int gravity = Gravity.CENTER;
        private int iconPosition = ICON_POSITION_TOP;

        public Tab(Drawable normalIcon, Drawable selectedIcon, CharSequence text, boolean dynamicChangeIconColor, boolean changeIconBounds) {
            this.normalIcon = normalIcon;
            this.selectedIcon = selectedIcon;
            this.text = text;
        }

        public void setTextSize(int textSize) {
            this.textSize = textSize;
        }

        public void setGravity(int gravity) {
            this.gravity = gravity;
        }

        public void setIconPosition(int iconPosition) {
            this.iconPosition = iconPosition;
        }

        /**
         * The tabs show no sign count.
         */
        public void hideSignCountView() {
        }
    }
}
