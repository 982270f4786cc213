package com.cm.wechatgroup.ui.order.compoent;

import android.content.Context;
import android.util.AttributeSet;

import com.cm.wechatgroup.view.MyViewPager;

/**
 * The recharge pager inside a ScrollView: as tall as its tallest page (see MyViewPager).
 */
public class ViewPagerForScrollerView extends MyViewPager {

    public ViewPagerForScrollerView(Context context) {
        super(context);
    }

    public ViewPagerForScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
