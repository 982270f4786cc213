/*
 * Builds the five tabs of the main screen's tab bar and applies their colors. Four labeled tabs
 * get a normal and a selected icon, and a larger unlabeled add button sits in the middle. The
 * order of the addTab calls fixes the indices FMainActivity relies on: the add button at index 2
 * and the last tab at index 4. mContext comes from BasePresenter and is read throughout initTabs.
 */
package com.cm.wechatgroup.f.vc;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.utils.ScreenUtils;
import com.cm.wechatgroup.view.MyTabSegment;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIResHelper;

public class FMainPresenter extends BasePresenter<Integer, FMainView> {

    public FMainPresenter(FMainView fMainView) {
        super(fMainView);
    }

    public void initTabs(MyTabSegment segment) {

        // The unselected color comes from a QMUI theme attribute, and the selected color from an
        // app color resource.
        int normalColor = QMUIResHelper.getAttrColor(mContext, R.attr.qmui_config_color_gray_6);
        int selectColor = mContext.getResources().getColor(R.color.tab_selected_color);
        segment.setDefaultNormalColor(normalColor);
        segment.setDefaultSelectedColor(selectColor);

        // Icon size shared by the four labeled tabs. A new Drawable has empty bounds, so each icon
        // is given this square explicitly.
        int size = QMUIDisplayHelper.dp2px(mContext, 20);
        Drawable unselectIcon = ContextCompat.getDrawable(mContext, R.mipmap.h1);
        unselectIcon.setBounds(0, 0, size, size);
        Drawable selectIcon = ContextCompat.getDrawable(mContext, R.mipmap.h1_selected);
        selectIcon.setBounds(0, 0, size, size);
        MyTabSegment.Tab tab = new MyTabSegment.Tab(
                unselectIcon,
                selectIcon,
                "首页", false, false
        );
        tab.setTextSize(ScreenUtils.sp2px(mContext, 10));
        tab.setGravity(Gravity.CENTER);
        tab.hideSignCountView();
        Drawable unselectIcon2 = ContextCompat.getDrawable(mContext, R.mipmap.h2);
        unselectIcon2.setBounds(0, 0, size, size);
        Drawable selectIcon2 = ContextCompat.getDrawable(mContext, R.mipmap.h2_selected);
        selectIcon2.setBounds(0, 0, size, size);
        MyTabSegment.Tab tab2 = new MyTabSegment.Tab(
                unselectIcon2,
                selectIcon2,
                "个人号", false, false
        );
        tab2.setTextSize(ScreenUtils.sp2px(mContext, 10));
        tab2.setGravity(Gravity.CENTER);
        tab2.hideSignCountView();

        //中间的添加按钮
        int addSize = QMUIDisplayHelper.dp2px(mContext, 40);
        // The same drawable serves both states, so the add button looks the same selected or not.
        // Its label is empty, so it gets no text size.
        Drawable unselectIcon3 = ContextCompat.getDrawable(mContext, R.mipmap.add);
        unselectIcon3.setBounds(0, 0, addSize, addSize);
        MyTabSegment.Tab tab3 = new MyTabSegment.Tab(
                unselectIcon3, unselectIcon3, "", false, false
        );
        tab3.setIconPosition(MyTabSegment.Tab.ICON_POSITION_LEFT);
        tab3.setGravity(Gravity.CENTER);

        Drawable unselectIcon4 = ContextCompat.getDrawable(mContext, R.mipmap.h3);
        unselectIcon4.setBounds(0, 0, size, size);
        Drawable selectIcon4 = ContextCompat.getDrawable(mContext, R.mipmap.h3_selected);
        selectIcon4.setBounds(0, 0, size, size);
        MyTabSegment.Tab tab4 = new MyTabSegment.Tab(
                unselectIcon4,
                selectIcon4,
                "搜索", false, false
        );
        tab4.setTextSize(ScreenUtils.sp2px(mContext, 10));
        tab4.setGravity(Gravity.CENTER);
        tab4.hideSignCountView();

        Drawable unselectIcon5 = ContextCompat.getDrawable(mContext, R.mipmap.h4);
        unselectIcon5.setBounds(0, 0, size, size);
        Drawable selectIcon5 = ContextCompat.getDrawable(mContext, R.mipmap.h4_selected);
        selectIcon5.setBounds(0, 0, size, size);
        MyTabSegment.Tab tab5 = new MyTabSegment.Tab(
                unselectIcon5,
                selectIcon5,
                "我的", false, false
        );
        tab5.setTextSize(ScreenUtils.sp2px(mContext, 10));
        tab5.setGravity(Gravity.CENTER);
        tab5.hideSignCountView();

        // The order here is the tab index order: 0 home, 1 personal account, 2 add, 3 search, 4
        // mine.
        segment.addTab(tab).addTab(tab2).addTab(tab3).addTab(tab4).addTab(tab5);


        segment.setHasIndicator(false);
        // Called last so the bar redraws with all tabs and no indicator.
        segment.notifyDataChanged();
    }

    @Override
    protected Integer createModel() {
        return null;
    }
}
