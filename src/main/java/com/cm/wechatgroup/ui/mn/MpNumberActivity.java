/*
 * Shows the 公众号 category screen: a header with a horizontal hot-category strip above a four-column
 * grid of category groups. initData asks the presenter to load both lists. Once both succeed, the
 * presenter calls updateSection, which reads the entities the presenter stored, fills the hot
 * strip, flattens the full tree into grid entries and wires the clicks. A hot entry or a child
 * cell opens MNListActivity with a third-level type code. A group title opens MNClassifyActivity
 * with the second-level code and the group's children as JSON.
 */
package com.cm.wechatgroup.ui.mn;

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
import com.cm.wechatgroup.retrofit.entity.HotClassifyEntity;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.ui.mn.adapter.HotClassifyAdapter;
import com.cm.wechatgroup.ui.mn.classify.MNClassifyActivity;
import com.cm.wechatgroup.ui.mn.list.MNListActivity;
import com.cm.wechatgroup.ui.mp.adapter.MiniClassifyAdapter;
import com.cm.wechatgroup.ui.mp.adapter.MulItem;
import com.cm.wechatgroup.utils.GsonUtil;
import com.cm.wechatgroup.utils.HItemDecoration;
import com.cm.wechatgroup.utils.LoggerUtils;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;

/**
 * 公众号
 */
public class MpNumberActivity extends BaseMvpActivity<MpNumberPresenter> implements MpNumberView {

    @BindView(R.id.back)
    LinearLayout mBack;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.section_recycler)
    RecyclerView mSectionRecycler;

    private HotClassifyAdapter mHotClassifyAdapter;

    private MiniClassifyAdapter mMiniClassifyAdapter;

    private View mMPHeaderView;

    /**
     * This view lives in the header layout, not the activity layout, so it is found by hand rather
     * than through the Butter Knife bindings.
     */
    RecyclerView mHotRecycler;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mp_number;
    }

    @Override
    protected void initView() {
        // Inflated without a parent. It becomes the grid adapter's header in updateSection, so
        // initView has to run before that.
        mMPHeaderView = LayoutInflater.from(mContext).inflate(R.layout.layout_mp_header, null);
        mHotRecycler = mMPHeaderView.findViewById(R.id.hot_recycler);
        mHotClassifyAdapter = new HotClassifyAdapter(R.layout.item_hot_classify, new ArrayList<>());
        mHotRecycler.setAdapter(mHotClassifyAdapter);
        mHotRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mHotRecycler.addItemDecoration(new HItemDecoration());
    }

    @Override
    protected void initData() {
        makeIn();
        mTitle.setText("公众号");
        // The back-button subscription is handed to the presenter through addRxJava. A click
        // finishes the activity.
        mPresenter.addRxJava(RxView.clicks(mBack)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(t -> finish()));

        mPresenter.obtainClassify();
    }

    @Override
    public MpNumberPresenter createPresenter() {
        return new MpNumberPresenter(this);
    }

    @Override
    public void showDialog(String message) {

    }

    @Override
    public void dismissDialog() {

    }

    /**
     * 更新数据列表
     */
    @Override
    public void updateSection() {
        // Reads mHotClassifyEntity, which the presenter sets only after both requests report code
        // 0 and before it calls this method.
        mHotClassifyAdapter.setNewData(mPresenter.mHotClassifyEntity.getData());
        mHotClassifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, MNListActivity.class);
            // Unchecked cast: adapter.getData() is not typed here, and this adapter holds the
            // HotClassifyEntity.DataBean list set just above.
            List<HotClassifyEntity.DataBean> data = (List<HotClassifyEntity.DataBean>) adapter.getData();
            intent.putExtra("third_type", data.get(position).getThirdTypeCode());
            startActivity(intent);
        });
        List<MulItem> mulItems = calculateItems(mPresenter.mAllClassifyAllEntity);
        // Each call builds a new grid adapter from the flattened list and attaches the same header
        // view to it.
        mMiniClassifyAdapter = new MiniClassifyAdapter(mulItems);
        mMiniClassifyAdapter.addHeaderView(mMPHeaderView);
        mSectionRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        mSectionRecycler.setAdapter(mMiniClassifyAdapter);

        // Reads the span each MulItem was created with in calculateItems.
        mMiniClassifyAdapter.setSpanSizeLookup((gridLayoutManager, position) -> {
            return mulItems.get(position).getSpanSize();
        });

        mMiniClassifyAdapter.setOnItemClickListener((adapter, v, position) -> {
            Intent intent = new Intent();
            // the header view shifts adapter positions by one
            LoggerUtils.Logger("ClickPositionType", adapter.getItemViewType(position + 1));
            // Filler cells match neither case, so clicking one does nothing.
            switch (adapter.getItemViewType(position + 1)) {
                case MulItem.TITLE:
                    intent.setClass(mContext, MNClassifyActivity.class);
                    // Here position indexes the adapter's data rather than the shifted adapter
                    // position, so getData().get(position) is the clicked entry.
                    intent.putExtra("second_type", ((MiniClassifyAdapter) adapter).getData().get(position).getSecondClassifyBeans().getSecondTypeCode());
                    intent.putExtra("third_type", GsonUtil.getGsonInstance().toJson(((MiniClassifyAdapter) adapter).getData().get(position).getSecondClassifyBeans().getThirdClassify()));
                    startActivity(intent);
                    break;
                case MulItem.ITEM:
                    intent.setClass(mContext, MNListActivity.class);
                    intent.putExtra("third_type", ((MiniClassifyAdapter) adapter).getData().get(position).getThirdClassifyBeans().getThirdTypeCode());
                    startActivity(intent);
                    break;
            }

        });
    }

    /**
     * Flattens the category tree into grid entries. Each group gets one title entry, then one
     * entry per child, then empty filler entries so its cells fill whole rows. The title is built
     * with 4 as its second argument, and children and fillers with 1, matching the four-column
     * grid. A group with 5 children yields 1 title, 5 children and 3 fillers.
     */
    private List<MulItem> calculateItems(AllClassifyAllEntity allClassifyAllEntity) {
        List<MulItem> mulItems = new ArrayList<>();

        for(int i = 0; i < allClassifyAllEntity.getData().size(); i ++ ) {

            AllClassifyAllEntity.DataBean dataBean = allClassifyAllEntity.getData().get(i);
            if (!allClassifyAllEntity.getData().isEmpty()) {
                int size = dataBean.getThirdClassify().size();

                MulItem slMulItem = new MulItem(1, 4);
                slMulItem.setSecondClassifyBeans(dataBean);
                mulItems.add(slMulItem);


                for (int xx = 0; xx < size; xx++) {
                    MulItem mulItem = new MulItem(3, 1);
                    mulItem.setThirdClassifyBeans(dataBean.getThirdClassify().get(xx));
                    mulItems.add(mulItem);
                }


                // pad the row with empty cells up to a multiple of four
                for (int xx = 0; xx < Math.abs(backNeedSize(size) - size); xx++) {
                    mulItems.add(new MulItem(2, 1));
                }
            }
        }
        return mulItems;
    }

    /**
     * Rounds size up to the next multiple of four. For example, 5 gives (1 + 1) * 4 = 8, while 8
     * stays 8 and 0 stays 0.
     */
    private int backNeedSize(int size) {
        if (size % 4 == 0) {
            return size;
        }
        return (size / 4 + (size % 4 == 0 ? 0 : 1)) * 4;
    }

}
