/*
 * Builds the drop-down panels shown inside a DropDownMenu and reports the user's pick back through
 * the AdapterMake callback given to the constructor. Each init method inflates a layout, gives it
 * a fixed or wrap-content height, binds a RecyclerView to an adapter over the caller's list, and
 * wires a click listener. The listener marks the tapped row, sets the menu's title, closes the
 * menu and sends the chosen code out. initMultipleView links two lists, so that a tap on the left
 * list swaps the data shown in the right one.
 */
package com.cm.wechatgroup.view.multiply;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.retrofit.entity.AllClassifyAllEntity;
import com.cm.wechatgroup.retrofit.entity.SingleClassifyEntity;
import com.cm.wechatgroup.retrofit.entity.SourceClassifyEntity;
import com.cm.wechatgroup.ui.mp.classify.MPSingleAdapter;
import com.cm.wechatgroup.ui.ps.classify.adapter.SourceSingleAdapter;
import com.cm.wechatgroup.ui.sg.adapter.MainAdapter;
import com.cm.wechatgroup.ui.sg.adapter.NormalAdapter;
import com.cm.wechatgroup.ui.sg.adapter.SecondClassifyData;
import com.cm.wechatgroup.ui.sg.adapter.SingleAdapter;
import com.cm.wechatgroup.utils.GridSpacingItemDecoration;
import com.cm.wechatgroup.utils.LoggerUtils;
import com.cm.wechatgroup.utils.ScreenUtils;
import com.cm.wechatgroup.view.dropmenu.DropDownMenu;

import java.util.List;

public class MultiplyView {

    /**
     * Receives every selection made in any panel this instance builds; all four init methods call
     * into it.
     */
    private AdapterMake mAdapterMake;

    /**
     * Callback for picks: mainBack gets a top-level code, and normalBack gets a leaf code in its
     * second argument, with the first argument always passed as an empty string here.
     */
    public interface AdapterMake {
        void mainBack(String main);

        void normalBack(String main, String normalName);
    }

    public MultiplyView(AdapterMake adapterMake) {
        this.mAdapterMake = adapterMake;
    }

    /**
     * Two-level panel where the left list holds the top categories and the right list holds the
     * third-level entries of the selected category. dataList must not be empty, because entry 0
     * fills the right list before any tap.
     */
    public View initMultipleView(Context mContext, List<SecondClassifyData> dataList,
                                 final DropDownMenu mDropDownMenu) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.view_multi_level, null);
        // Fixed height of 450dp, converted to pixels for this context, so that long lists scroll
        // inside the panel rather than stretch the menu.
        contentView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(mContext,450)));

        RecyclerView mainRecycler = (RecyclerView) contentView.findViewById(R.id.recycler_main);
        MainAdapter mainAdapter = new MainAdapter(R.layout.item_main, dataList);
        NormalAdapter normalAdapter = new NormalAdapter(R.layout.item_normal, dataList.get(0).getThirdClassifyData());
        mainRecycler.setAdapter(mainAdapter);
        mainRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Any left tap shows that category's entries on the right. Only row 0 also reports and
        // closes: for example, a tap on row 0 calls mainBack with its code and sets the tab to its
        // name, while a tap on row 2 just refills the right list and leaves the menu open.
        mainAdapter.setOnItemClickListener((adapter, view, position) -> {
            mainAdapter.changeClickStatus(position);
            normalAdapter.setNewData(dataList.get(position).getThirdClassifyData());
            if (position == 0) {
                mAdapterMake.mainBack(dataList.get(position).getsClassifyCode());
                mDropDownMenu.setTabText(dataList.get(position).getClassifyName());
                mDropDownMenu.closeMenu();
            }
        });
        //second
        RecyclerView secondRecycler = (RecyclerView) contentView.findViewById(R.id.recycler_second);
        secondRecycler.setAdapter(normalAdapter);
        secondRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The right adapter's position is relative to the current sub-list, so the left selection
        // from currentPosition() is needed to find the entry in dataList.
        normalAdapter.setOnItemClickListener((adapter, view, position) -> {
            int currentPosition = mainAdapter.currentPosition();
            mDropDownMenu.setTabText(dataList.get(currentPosition).getThirdClassifyData().get(position).getName());
            mDropDownMenu.closeMenu();
            mAdapterMake.normalBack("", dataList.get(currentPosition).getThirdClassifyData().get(position).gettClassiftCode());
        });


        return contentView;
    }

    /**
     * Single-level grid panel whose picks go to normalBack; unlike the other panels it sets the
     * title with setTopTitle rather than setTabText.
     */
    public View initSingleView(Context mContext, List<SingleClassifyEntity.DataBean> dataList,
                                 final DropDownMenu mDropDownMenu) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.view_single_level, null);
        // Fixed 208dp height, unlike the wrap-content height of the other single-level panels.
        contentView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(mContext,208)));

        RecyclerView single_recycler = (RecyclerView) contentView.findViewById(R.id.single_recycler);
        SingleAdapter singleAdapter = new SingleAdapter(R.layout.item_single_level, dataList);
        single_recycler.setAdapter(singleAdapter);
        // Three columns; the decoration's first argument must match this span count.
        single_recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        single_recycler.addItemDecoration(new GridSpacingItemDecoration(3,10, true));
        singleAdapter.setOnItemClickListener((adapter, view, position) -> {
                singleAdapter.changeClickStatus(position);
                mAdapterMake.normalBack("", dataList.get(position).getThirdTypeCode());
                mDropDownMenu.setTopTitle(dataList.get(position).getThirdTypeName());
                mDropDownMenu.closeMenu();
        });
        return contentView;
    }

    /**
     * Same grid panel as initSingleView, built over source classification entries, with
     * wrap-content height, and the tapped name is logged before the tab text is set.
     */
    public View initSingleSourceView(Context mContext, List<SourceClassifyEntity.DataBean> dataList,
                               final DropDownMenu mDropDownMenu) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.view_single_level, null);
        contentView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        RecyclerView single_recycler = (RecyclerView) contentView.findViewById(R.id.single_recycler);
        SourceSingleAdapter singleAdapter = new SourceSingleAdapter(R.layout.item_single_level, dataList);
        single_recycler.setAdapter(singleAdapter);
        single_recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        single_recycler.addItemDecoration(new GridSpacingItemDecoration(3,10, true));
        singleAdapter.setOnItemClickListener((adapter, view, position) -> {
            LoggerUtils.Logger("initSingleSourceView", dataList.get(position).getThirdTypeName());
            mDropDownMenu.setTabText(dataList.get(position).getThirdTypeName());
            singleAdapter.changeClickStatus(position);
            mAdapterMake.normalBack("", dataList.get(position).getThirdTypeCode());
            mDropDownMenu.closeMenu();
        });
        return contentView;
    }
    /**
     * Same three-column grid over third-level entries, with wrap-content height; a tap marks the
     * cell, reports its code, sets the tab text and closes the menu.
     */
    public View initSingleMPView(Context mContext, List<AllClassifyAllEntity.DataBean.ThirdClassifyBean> dataList,
                               final DropDownMenu mDropDownMenu) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.view_single_level, null);
        contentView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        RecyclerView single_recycler = (RecyclerView) contentView.findViewById(R.id.single_recycler);
        MPSingleAdapter singleAdapter = new MPSingleAdapter(R.layout.item_single_level, dataList);
        single_recycler.setAdapter(singleAdapter);
        single_recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        single_recycler.addItemDecoration(new GridSpacingItemDecoration(3,10, true));
        singleAdapter.setOnItemClickListener((adapter, view, position) -> {
            singleAdapter.changeClickStatus(position);
            mAdapterMake.normalBack("", dataList.get(position).getThirdTypeCode());
            mDropDownMenu.setTabText(dataList.get(position).getThirdTypeName());
            mDropDownMenu.closeMenu();
        });
        return contentView;
    }

}
