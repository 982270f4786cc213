/*
 * Builds the tabs of the main screen's bottom bar and hands them to a MyTabSegment. Each ordinary
 * tab pairs a normal icon and a selected icon sized 24dp, with a 10sp label and its sign count
 * view hidden. The middle tab is a 40dp icon-only add button that uses the same drawable for both
 * states. Colors are set on the segment before any tab is added.
 */
package com.cm.wechatgroup.ui.controller;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.utils.ScreenUtils;
import com.cm.wechatgroup.view.MyTabSegment;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIResHelper;

public class MainPresenter extends BasePresenter<String, MainView> {

    public MainPresenter(MainView view) {
        super(view);
    }

    public void initTabs(MyTabSegment segment) {
        // The normal color comes from a QMUI theme attribute, and the selected color comes from a
        // color resource.
        int normalColor = QMUIResHelper.getAttrColor(mContext, R.attr.qmui_config_color_gray_6);
        int selectColor = mContext.getResources().getColor(R.color.tab_selected_color);
        segment.setDefaultNormalColor(normalColor);
        segment.setDefaultSelectedColor(selectColor);
        //        新建Tab
        int dimen = QMUIDisplayHelper.dp2px(mContext, 24);
        Drawable normalDrawable = ContextCompat.getDrawable(mContext, R.mipmap.home);
        normalDrawable.setBounds(0, 0, dimen, dimen);
        Drawable selectDrawable = ContextCompat.getDrawable(mContext, R.mipmap.home_selected);
        selectDrawable.setBounds(0, 0, dimen, dimen);
        MyTabSegment.Tab tab = new MyTabSegment.Tab(
                normalDrawable,
                selectDrawable,
                "首页"
                , false, false);
        // 文字大小
        tab.setTextSize(ScreenUtils.sp2px(mContext, 10));
        tab.setGravity(Gravity.CENTER);
        tab.hideSignCountView();

        Drawable normalDrawable1 = ContextCompat.getDrawable(mContext, R.mipmap.classify);
        normalDrawable1.setBounds(0, 0, dimen, dimen);
        Drawable selectDrawable1 = ContextCompat.getDrawable(mContext, R.mipmap.classify_selected);
        selectDrawable1.setBounds(0, 0, dimen, dimen);
        MyTabSegment.Tab tab1 = new MyTabSegment.Tab(
                normalDrawable1,
                selectDrawable1,
                "分类"
                , false, false);
        tab1.setTextSize(ScreenUtils.sp2px(mContext, 10));
        tab1.setGravity(Gravity.CENTER);
        tab1.hideSignCountView();

        // The add button is larger, 40dp square, and has an empty label.
        int addDimen = QMUIDisplayHelper.dp2px(mContext, 40);
        Drawable addDrawable = ContextCompat.getDrawable(mContext, R.mipmap.add);
        addDrawable.setBounds(0, 0, addDimen, addDimen);
        // Passing one drawable as both the normal and the selected icon means this tab looks the
        // same whether or not it is selected.
        MyTabSegment.Tab addTab = new MyTabSegment.Tab(
                addDrawable,
                addDrawable,
                ""
                , false, false);
        // Unlike the other tabs, this one sets an icon position and leaves its text size and sign
        // count view as they were.
        addTab.setIconPosition(MyTabSegment.Tab.ICON_POSITION_LEFT);
        addTab.setGravity(Gravity.CENTER);

        Drawable normalDrawable2 = ContextCompat.getDrawable(mContext, R.mipmap.found);
        normalDrawable2.setBounds(0, 0, dimen, dimen);
        Drawable selectDrawable2 = ContextCompat.getDrawable(mContext, R.mipmap.found_selected);
        selectDrawable2.setBounds(0, 0, dimen, dimen);
        MyTabSegment.Tab tab2 = new MyTabSegment.Tab(
                normalDrawable2,
                selectDrawable2,
                "发现"
                , false, false);
        tab2.setTextSize(ScreenUtils.sp2px(mContext, 10));
        tab2.setGravity(Gravity.CENTER);
        tab2.hideSignCountView();

        Drawable normalDrawable3 = ContextCompat.getDrawable(mContext, R.mipmap.person);
        normalDrawable3.setBounds(0, 0, dimen, dimen);
        Drawable selectDrawable3 = ContextCompat.getDrawable(mContext, R.mipmap.person_selected);
        selectDrawable3.setBounds(0, 0, dimen, dimen);
        MyTabSegment.Tab tab3 = new MyTabSegment.Tab(
                normalDrawable3,
                selectDrawable3,
                "我的"
                , false, false);
        tab3.setTextSize(ScreenUtils.sp2px(mContext, 10));
        tab3.setGravity(Gravity.CENTER);
        tab3.hideSignCountView();
        // The order of these calls fixes the tab indices MainActivity relies on: home 0, classify
        // 1, add 2, found 3, person 4.
        segment.addTab(tab)
                .addTab(tab1)
                .addTab(addTab)
                .addTab(tab2)
                .addTab(tab3);
        // No indicator line is drawn, so selection shows only through the icon and color change.
        segment.setHasIndicator(false);
        // Refreshes the bar so that the tabs added above are shown.
        segment.notifyDataChanged();
    }

    @Override
    protected String createModel() {
        // Returns no model, because this presenter only sets up views.
        return null;
    }
}
