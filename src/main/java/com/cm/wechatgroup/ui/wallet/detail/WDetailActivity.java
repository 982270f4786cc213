/*
 * Screen that lists either the amount log or the diamond log for one user, chosen by the "type"
 * extra: 0 selects amounts and any other value selects diamonds. It builds only the adapter for
 * that mode, asks the presenter for the first page, and sends pull-to-refresh and load-more
 * gestures to the matching presenter call. The presenter calls back into the update and load-more
 * methods, which replace or append rows and compare the presenter's page counters to decide
 * whether more pages remain.
 */
package com.cm.wechatgroup.ui.wallet.detail;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpActivity;
import com.cm.wechatgroup.retrofit.entity.AmountChangeEntity;
import com.cm.wechatgroup.retrofit.entity.DiamondChangeEntity;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.ui.wallet.adapter.AmountListAdapter;
import com.cm.wechatgroup.ui.wallet.adapter.DiamondListAdapter;
import com.cm.wechatgroup.utils.UIUtils;
import com.cm.wechatgroup.utils.UpdateStatus;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class WDetailActivity extends BaseMvpActivity<WDetailPresenter> implements WDetailView{

    @BindView(R.id.bar_title)
    TextView mBarTitle;
    @BindView(R.id.bar_back)
    RelativeLayout mBarBack;
    @BindView(R.id.detail_recycler)
    RecyclerView mDetailRecycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;

    /**
     * Both are read from the launching intent in initData. A missing extra gives 0, which means
     * user id 0 and amount mode.
     */
    private int mUserId = 0;
    private int mQueryType = 0;

    /**
     * Only the adapter for the current mode is created; the other stays null.
     */
    private DiamondListAdapter mDiamondListAdapter;
    private AmountListAdapter mAmountListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_detail;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        mUserId = getIntent().getIntExtra("pass_id",0);
        mQueryType = getIntent().getIntExtra("type",0);
        if (mQueryType == 0) {
            mBarTitle.setText("资产明细");

            mAmountListAdapter = new AmountListAdapter(R.layout.item_asset_log,new ArrayList<>());
            mDetailRecycler.setAdapter(mAmountListAdapter);
            mPresenter.obtainAmountLog(UpdateStatus.REFRESH,mUserId);
        } else {
            mBarTitle.setText("钻石明细");
            mDiamondListAdapter = new DiamondListAdapter(R.layout.item_diamond_log,new ArrayList<>());
            mDetailRecycler.setAdapter(mDiamondListAdapter);
            mPresenter.obtainDiamondLog(UpdateStatus.REFRESH,mUserId);
        }
        mDetailRecycler.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));

        // The back-click subscription is registered with the presenter together with its other
        // subscriptions and finishes the activity on a click.
        mPresenter.addRxJava(RxView.clicks(mBarBack).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> finish()));

        mSmartRefresh.setOnRefreshListener(refreshLayout -> {
            // Resets the no-more-data state so the footer can load again after a refresh, even if
            // an earlier load reached the last page.
            refreshLayout.setNoMoreData(false);
            if (mQueryType == 0) {
                mPresenter.obtainAmountLog(UpdateStatus.REFRESH,mUserId);
            } else {
                mPresenter.obtainDiamondLog(UpdateStatus.REFRESH,mUserId);
            }

        });

        // The presenter moves its page forward before this request and steps it back if the
        // request fails.
        mSmartRefresh.setOnLoadMoreListener(refreshLayout -> {
            if (mQueryType == 0) {
                mPresenter.obtainAmountLog(UpdateStatus.LOAD_MORE,mUserId);
            } else {
                mPresenter.obtainDiamondLog(UpdateStatus.LOAD_MORE,mUserId);
            }
        });
    }

    @Override
    public WDetailPresenter createPresenter() {
        return new WDetailPresenter(this);
    }

    // 钻石日志
    @Override
    public void updateDiamondLog(List<DiamondChangeEntity.DataBean.ContentBean> list) {
        if (mDiamondListAdapter != null) {
            mDiamondListAdapter.setNewData(list);
            // The placeholder view is registered right after the new rows, so an empty first page
            // shows it instead of a blank list.
            mDiamondListAdapter.setEmptyView(UIUtils.placeView(mContext, UIUtils.PlaceEmpty.EMPTY_RECORDING));
        }
        // With mPage 1 and mTotlePages 1 the footer closes at once with no more data. An empty log
        // with 0 total pages also gives 1 >= 0.
        if (mPresenter.mPage >= mPresenter.mTotlePages) {
            mSmartRefresh.finishLoadMoreWithNoMoreData();
        }
        // Zero delay ends the refresh header immediately.
        mSmartRefresh.finishRefresh(0);
    }

    @Override
    public void loadMoreDiamondLog(List<DiamondChangeEntity.DataBean.ContentBean> list) {
        if (mDiamondListAdapter != null) {
            mDiamondListAdapter.addData(list);
        }
        // After the rows are appended, the footer either closes for good on the last page or ends
        // normally so another gesture can request the next page.
        if (mPresenter.mPage>= mPresenter.mTotlePages) {
            mSmartRefresh.finishLoadMoreWithNoMoreData();
        } else {
            mSmartRefresh.finishLoadMore(0);
        }
    }

    // 资产日志
    @Override
    public void updateAmountLog(List<AmountChangeEntity.DataBean.ContentBean> list) {
        if (mAmountListAdapter != null) {
            mAmountListAdapter.setNewData(list);
        }
        mAmountListAdapter.setEmptyView(UIUtils.placeView(mContext,UIUtils.PlaceEmpty.EMPTY_RECORDING));

        // Same page check as the diamond case, so a one-page log closes the footer right after a
        // refresh.
        if (mPresenter.mPage >= mPresenter.mTotlePages) {
            mSmartRefresh.finishLoadMoreWithNoMoreData();
        }
        mSmartRefresh.finishRefresh(0);

    }

    @Override
    public void loadMoreAmountLog(List<AmountChangeEntity.DataBean.ContentBean> list) {
        if (mAmountListAdapter != null) {
            mAmountListAdapter.addData(list);
        }
        if (mPresenter.mPage>= mPresenter.mTotlePages) {
            mSmartRefresh.finishLoadMoreWithNoMoreData();
        } else {
            mSmartRefresh.finishLoadMore(0);
        }
    }

    @Override
    public void showDialog(String message) {

    }

    @Override
    public void dismissDialog() {

    }

    /**
     * Called when a refresh request errors or returns a nonzero code, so the header does not stay
     * open.
     */
    @Override
    public void cancelRefresh() {
        mSmartRefresh.finishRefresh(0);
    }

    /**
     * Called when a load-more errors or returns a nonzero code, after the presenter has already
     * stepped its page back.
     */
    @Override
    public void cancelLoadMore() {
        mSmartRefresh.finishLoadMore(0);
    }
}
