/*
 * Shows one type's flattened category items in a three-column grid and opens a detail screen on
 * tap. The item list and type string arrive through the arguments set by newInstance, and
 * setNewData can later swap both. Tapping a cell opens a third-level screen, and tapping a section
 * header opens a second-level screen; group or person screens are chosen by the type. scrollToItem
 * moves a position to the top of the grid, with a pending-move flag that the scroll listener
 * finishes. Every scroll reports the number of headers above the first visible item to the
 * CheckListener.
 */
package com.cm.wechatgroup.ui.classification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.ui.classification.adapter.MultipleItem;
import com.cm.wechatgroup.ui.classification.adapter.MultiplyAdapter;
import com.cm.wechatgroup.ui.sg.SecondGroupActivity;
import com.cm.wechatgroup.ui.sp.SecondPersonActivity;
import com.cm.wechatgroup.ui.tg.ThirdGroupActivity;
import com.cm.wechatgroup.ui.tp.ThirdPersonActivity;

import java.io.Serializable;
import java.util.List;

public class SortDetailFragment extends Fragment implements CheckListener {


    private Context mContext;

    // 三级分类数据
    private List<MultipleItem> mItems;

    private Unbinder mUnbinder;

    // 本身适配器
    private MultiplyAdapter mMultiplyAdapter;

    /**
     * Compared with "WECHAT_GROUP" on every tap to choose group or person screens.
     */
    private String mCurrentType = "";

    /**
     * 定位三级分类位置的控制标记变量
     */
    private boolean move = false;

    /**
     * Target adapter position of the last scrollToItem call; the scroll listener reads it to
     * finish a pending move.
     */
    private int mIndex = 0;

    /**
     * Must be set through setListener before the grid scrolls or check is called, since both use
     * it without a null check.
     */
    private CheckListener mCheckListener;

    @BindView(R.id.rv)
    RecyclerView mRv;

    // 和recyclerview配置的layoutmanager相匹配
    private GridLayoutManager mManager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.fragment_sort_detail, null);
        mUnbinder = ButterKnife.bind(this, inflate);

        // initListener uses mRv, so it runs after ButterKnife.bind. initData dereferences
        // getArguments() directly, so the fragment must come from newInstance.
        initListener();
        initData();

        return inflate;
    }

    private void initData() {
        Bundle arguments = getArguments();
        // The list is stored as a Serializable argument. It becomes the adapter's data and is also
        // used for span sizes and header counting.
        mItems = (List<MultipleItem>) arguments.getSerializable("pass_data");
        mCurrentType = arguments.getString("pass_id");
        //初始化适配器数据
        mMultiplyAdapter = new MultiplyAdapter(mItems);

        // Three columns, matching the presenter padding each section to a multiple of three cells.
        mManager = new GridLayoutManager(mContext, 3);
        mRv.setLayoutManager(mManager);
        mRv.setAdapter(mMultiplyAdapter);

        // Reads span sizes from mItems, so mItems must stay the list the adapter shows; setNewData
        // keeps them in step.
        mMultiplyAdapter.setSpanSizeLookup((gridLayoutManager, position) ->
                mItems.get(position).getSpanSize());

        mMultiplyAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            MultiplyAdapter quickAdapter = (MultiplyAdapter) adapter;
            int itemType = quickAdapter.getData().get(position).getItemType();

            Intent intent = new Intent();

            // Types 1 and 2 are cells and open a third-level screen with the entry's name and
            // code. Type 3 is a section header and opens a second-level screen with the section
            // code. Any other type, such as a filler, does nothing.
            if (mCurrentType.equals("WECHAT_GROUP")) {
                //微信群
                switch (itemType) {
                    case 2:
                    case 1:
                        intent.setClass(mContext, ThirdGroupActivity.class);
                        intent.putExtra("name",
                                quickAdapter.getData().get(position).getThirdClassifyBeans().getThirdTypeName());
                        intent.putExtra("type",
                                quickAdapter.getData().get(position).getThirdClassifyBeans().getThirdTypeCode());
                        startActivity(intent);
                        break;
                    case 3:
                        intent.setClass(mContext, SecondGroupActivity.class);
                        intent.putExtra("type",
                                quickAdapter.getData().get(position).getSecondClassifyBeans().getSecondTypeCode());
                        startActivity(intent);
                        break;
                }
            } else {
                //微信个人
                switch (itemType) {
                    // Same mapping as the group branch, for the person screens.
                    case 2:
                    case 1:
                        intent.setClass(mContext, ThirdPersonActivity.class);
                        intent.putExtra("name",
                                quickAdapter.getData().get(position).getThirdClassifyBeans().getThirdTypeName());
                        intent.putExtra("type",
                                quickAdapter.getData().get(position).getThirdClassifyBeans().getThirdTypeCode());
                        startActivity(intent);
                        break;
                    case 3:
                        intent.setClass(mContext, SecondPersonActivity.class);
                        intent.putExtra("type",
                                quickAdapter.getData().get(position).getSecondClassifyBeans().getSecondTypeCode());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Packs the list and the type under the keys initData reads; the cast throws unless the list
     * is a Serializable implementation such as ArrayList.
     */
    public static SortDetailFragment newInstance(List<MultipleItem> data, String typeId) {
        SortDetailFragment sortDetailFragment = new SortDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("pass_data", (Serializable) data);
        bundle.putString("pass_id", typeId);
        sortDetailFragment.setArguments(bundle);
        return sortDetailFragment;
    }


    private void initListener() {
        mRv.addOnScrollListener(new RecyclerViewListener());
    }


    private class RecyclerViewListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            //很重要，滑动状态改变
            // 此时的距离就是该item距离最顶部的距离
            if (move && newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Finishes a pending move when scrolling stops. n is the target's index among the
                // attached child views, and smoothScrollBy moves by that child's top offset so it
                // lands at the top. Example: mIndex 10 with first visible 4 gives child 6.
                move = false;
                int n = mIndex - mManager.findFirstVisibleItemPosition();
                //通过getChildAt(i)的方式来获取该item的view
                if (0 <= n && n < mRv.getChildCount()) {
                    int top = mRv.getChildAt(n).getTop();
                    Log.d("top--->", String.valueOf(top));
                    mRv.smoothScrollBy(0, top);
                }
            }

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // scrollToPosition in smoothMoveToPosition only brings the target into view. The first
            // onScrolled after it puts the target at the top with an instant scrollBy and clears
            // move, so this runs once.
            if (move) {
                move = false;
                /**
                 * 获取需要置顶的项在当前屏幕的位置。
                 * 如，1,在屏幕中，则为1-当前屏幕第一项(0) = 1；
                 * 2,在屏幕下，则为2-当前屏幕第一项(0) = 2；
                 */
                int n = mIndex - mManager.findFirstVisibleItemPosition();
                if (0 <= n && n < mRv.getChildCount()) {
                    int top = mRv.getChildAt(n).getTop();
                    mRv.scrollBy(0, top);
                }
            }
            // Counts header items (type 3) before the first visible position and reports that
            // count with checked false. Example: first visible 12 with headers at 5 and 9 reports
            // 2.
            int index = 0;
            for (int i = 0; i < mManager.findFirstVisibleItemPosition(); i++) {
                if(mItems.get(i).getItemType() == 3){
                    index++;
                }
            }

            mCheckListener.check(index, false);
        }
    }

    /**
     * 设置监听
     */
    public void setListener(CheckListener mListener){
        mCheckListener = mListener;
    }

    /**
     * Also replaces mItems so span sizes and header counting follow the new list. Valid only after
     * onCreateView, when the adapter exists.
     */
    public void setNewData(List<MultipleItem> datas, String curType){
        mItems = datas;
        mCurrentType = curType;
        mMultiplyAdapter.setNewData(datas);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; mRv must not be used after this.
        mUnbinder.unbind();
    }

    /**
     * 此方法用于定位二级分类最前指定的位置
     */
    public void scrollToItem(int position) {
        mIndex = position;
        // Stopping any running scroll first keeps a fling from carrying the list past the target.
        mRv.stopScroll();
        smoothMoveToPosition(mIndex);
    }

    /**
     * 定位到指定位置
     */
    private void smoothMoveToPosition(int position) {
        // 第一个可见位置
        int firstItem = mManager.findFirstVisibleItemPosition();
        // 最后一个可见位置
        int lastItem = mManager.findLastVisibleItemPosition();
        Log.d("first--->", String.valueOf(firstItem));
        Log.d("last--->", String.valueOf(lastItem));
        // A target at or above the first visible item is jumped to directly. A visible target is
        // scrolled up by its child's top offset, where position - firstItem is its child index. A
        // target below the screen is brought into view and left to onScrolled through move.
        if (position <= firstItem) {
            mRv.scrollToPosition(position);
        } else if (position <= lastItem) {
            Log.d("pos---->", String.valueOf(position) + "VS" + firstItem);
            int top = mRv.getChildAt(position - firstItem).getTop();
            Log.d("top---->", String.valueOf(top));
            mRv.scrollBy(0, top);
        } else {
            //如果跳转位置的先前项未被显示，则先显示在页面上
            mRv.scrollToPosition(position);
            move = true;
        }
    }

    @Override
    public void check(int position, boolean checked) {
        // Forwards unchanged to the listener set through setListener.
        mCheckListener.check(position, checked);
    }
}
