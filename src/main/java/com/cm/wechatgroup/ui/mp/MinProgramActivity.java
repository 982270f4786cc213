/*
 * Builds the mini-program category screen: a 4-column grid of second-level categories, each
 * followed by its third-level categories, under a header that holds a horizontal strip of hot
 * categories. initView inflates the header and its hot adapter. initData wires the back button and
 * asks the presenter to load both category lists. When both lists arrive with code 0, the
 * presenter calls updateView, which reads the presenter's public entity fields, flattens the full
 * list into MulItem rows and installs the grid adapter. Tapping a hot item or a third-level row
 * opens MPListActivity; tapping a category title opens MinClassifyActivity with that category's
 * children serialized as JSON.
 */
package com.cm.wechatgroup.ui.mp;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpActivity;
import com.cm.wechatgroup.retrofit.entity.AllClassifyAllEntity;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.ui.mn.adapter.HotClassifyAdapter;
import com.cm.wechatgroup.ui.mp.adapter.MiniClassifyAdapter;
import com.cm.wechatgroup.ui.mp.adapter.MulItem;
import com.cm.wechatgroup.ui.mp.classify.MinClassifyActivity;
import com.cm.wechatgroup.ui.mp.list.MPListActivity;
import com.cm.wechatgroup.utils.GsonUtil;
import com.cm.wechatgroup.utils.HItemDecoration;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;

public class MinProgramActivity extends BaseMvpActivity<MinProgramPresenter> implements MinProgramView {
    @BindView(R.id.back)
    LinearLayout mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.section_recycler)
    RecyclerView mSectionRecycler;
    private List<AllClassifyAllEntity.DataBean.ThirdClassifyBean> mHotClassify;
    private HotClassifyAdapter mHotClassifyAdapter;
    private MiniClassifyAdapter mMiniClassifyAdapter;
    /**
     * Inflated once in initView and attached to the section adapter in updateView; mHotRecycler
     * lives inside it, so it is looked up by hand rather than bound by ButterKnife.
     */
    private View mHeaderView;
    RecyclerView mHotRecycler;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_min_program;
    }

    @Override
    protected void initData() {
        makeIn();
        mTitle.setText("小程序");
        // The back-click subscription is handed to the presenter's addRxJava along with its
        // network subscriptions.
        mPresenter.addRxJava(RxView.clicks(mBack)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(o -> finish()));
        // Loading is asynchronous, and the grid stays empty until the presenter calls updateView.
        mPresenter.obtainClassify();

    }

    @Override
    protected void initView() {
        // Inflated without a parent because the section adapter adds it as a header later.
        mHeaderView = LayoutInflater.from(mContext).inflate(R.layout.layout_mp_header, null);
        mHotRecycler = (RecyclerView) mHeaderView.findViewById(R.id.hot_recycler);
        mHotClassifyAdapter = new HotClassifyAdapter(R.layout.item_hot_classify, new ArrayList<>());
        mHotRecycler.setAdapter(mHotClassifyAdapter);

        mHotRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mHotRecycler.addItemDecoration(new HItemDecoration());

    }

    @Override
    public MinProgramPresenter createPresenter() {
        return new MinProgramPresenter(this);
    }

    /**
     * Relies on mHotClassifyAdapter and mHeaderView from initView, and on the presenter having
     * already stored mHotClassifyEntity and mEntity.
     */
    @Override
    public void updateView() {

        mHotClassifyAdapter.setNewData(mPresenter.mHotClassifyEntity.getData());
        mHotClassifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.setClass(mContext, MPListActivity.class);
            // Hot entries carry no second-level code, so an empty string is passed for
            // second_type.
            intent.putExtra("second_type", "");
            intent.putExtra("third_type", mHotClassifyAdapter.getData().get(position).getThirdTypeCode());
            startActivity(intent);
        });
        // The rows are built once here, and the same list drives both the adapter and the span
        // lookup below, so the two stay in step.
        List<MulItem> list = calculateItems(mPresenter.mEntity);

        mMiniClassifyAdapter = new MiniClassifyAdapter(list);
        mMiniClassifyAdapter.addHeaderView(mHeaderView);
        // The 4 columns match the span of 4 that calculateItems gives each TITLE row, so a title
        // fills a whole line.
        mSectionRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        mSectionRecycler.setAdapter(mMiniClassifyAdapter);

        //合并行
        mMiniClassifyAdapter.setSpanSizeLookup((gridLayoutManager, i) -> list.get(i).getSpanSize());

        // The listener's position indexes getData() directly, while getItemViewType below takes
        // the adapter position, which counts the header.
        mMiniClassifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            // the header view occupies adapter position 0
            switch (adapter.getItemViewType(position + 1)) {
                case MulItem.TITLE:

                    intent.setClass(mContext, MinClassifyActivity.class);
                    intent.putExtra("second_type", ((MiniClassifyAdapter) adapter).getData().get(position).getSecondClassifyBeans().getSecondTypeCode());
                    // The title's whole third-level list travels as one Gson JSON string extra.
                    intent.putExtra("third_type", GsonUtil.getGsonInstance().toJson(((MiniClassifyAdapter) adapter).getData().get(position).getSecondClassifyBeans().getThirdClassify()));
                    startActivity(intent);
                    break;
                // Padding cells do nothing when tapped.
                case MulItem.EMPTY:
                    break;
                case MulItem.ITEM:
                    intent.setClass(mContext, MPListActivity.class);
                    // Unlike the hot-item path, no second_type extra is set here.
                    intent.putExtra("third_type", ((MiniClassifyAdapter)adapter).getData().get(position).getThirdClassifyBeans().getThirdTypeCode());
                    startActivity(intent);
                    break;
                default:break;

            }
        });
    }


    /**
     * 计算合并行
     */
    private List<MulItem> calculateItems(AllClassifyAllEntity entity) {
        // Flattens each second-level DataBean into three kinds of rows: one TITLE row of span 4,
        // one ITEM row of span 1 per third-level child, then EMPTY rows of span 1 until the child
        // count reaches a multiple of 4. This way the next title starts on a fresh grid line. For
        // example, 6 children give 1 title, 6 items and 8 − 6 = 2 empties; 8 children give no
        // empties; 0 children give the title alone.
        List<MulItem> mulItems = new ArrayList<>();
        for (int j = 0; j < entity.getData().size(); j++) {
            AllClassifyAllEntity.DataBean dataBean = entity.getData().get(j);
            if (!entity.getData().isEmpty()) {
                int size = dataBean.getThirdClassify().size();
                MulItem mulItem1 = new MulItem(MulItem.TITLE, 4);
                mulItem1.setSecondClassifyBeans(dataBean);
                mulItems.add(mulItem1);
                for (int i = 0; i < size; i++) {
                    MulItem mulItem = new MulItem(MulItem.ITEM, 1);
                    mulItem.setThirdClassifyBeans(dataBean.getThirdClassify().get(i));
                    mulItems.add(mulItem);
                }

                // backNeedSize(size) is never below size, so the difference is the number of
                // padding cells.
                for (int i = 0; i < Math.abs(backNeedSize(size) - size); i++) {
                    mulItems.add(new MulItem(MulItem.EMPTY, 1));
                }
            }
        }
        return mulItems;
    }

    /**
     * 占位所需空Item
     */
    private int backNeedSize(int num) {
        // Rounds num up to the next multiple of 4: 5 gives 5 / 4 + 1 = 2, and 2 × 4 = 8; 8 is
        // returned as is; 0 stays 0.
        if (num % 4 == 0) {
            return num;
        } else {
            int nums = num / 4 + 1;
            return nums * 4;
        }
    }


    @Override
    public void showDialog(String message) {

    }

    @Override
    public void dismissDialog() {

    }

}
