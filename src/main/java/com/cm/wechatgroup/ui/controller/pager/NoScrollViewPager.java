/*
 * A ViewPager whose swiping can be switched off. While isScroll is false it does not intercept
 * touches, so children still get their clicks, and touches that reach the pager itself are
 * consumed without turning the page.
 */
package com.cm.wechatgroup.ui.controller.pager;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * @Description:    禁止滑动
 */
public class NoScrollViewPager extends ViewPager {
    /**
     * Starts false, so swiping stays disabled until setScroll(true) is called.
     */
    private boolean isScroll;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        return super.dispatchTouchEvent(ev);
    }

    /**
     * isScroll为false时，不拦截触摸事件，子view可以正常获得点击事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isScroll) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    /**
     * isScroll为true时，触摸滑动才有效果
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isScroll) {
            return super.onTouchEvent(ev);
        } else {
            // Consumes the event without passing it to ViewPager, so no drag or page change can
            // start.
            return true;
        }

    }

    /**
     * 设置true可以滑动 false禁止滑动
     */
    public void setScroll(boolean isScroll) {
        this.isScroll = isScroll;
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // Reports focus as taken without running ViewPager's own focus handling.
        return true;
    }
}
