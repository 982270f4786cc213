/*
 * Shows a user's diamond balance and a paged list of diamond changes, with pull-to-refresh and
 * load-more. initData reads the user id and starting balance from the launching intent. It then
 * asks WalletPresenter for the first log page and fresh user info, and gives the adapter the
 * presenter's own list. The presenter answers through the WalletView callbacks, which refresh the
 * adapter, end the refresh or load-more animation and switch to the empty-state view. The charge
 * button passes the same user id on to OrderActivity.
 */
package com.cm.wechatgroup.ui.wallet;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpActivity;
import com.cm.wechatgroup.ui.order.OrderActivity;
import com.cm.wechatgroup.ui.wallet.adapter.DiamondDetailAdapter;
import com.cm.wechatgroup.utils.EventBusUtil;
import com.cm.wechatgroup.view.callback.EmptyDiamondCallBack;
import com.jakewharton.rxbinding2.view.RxView;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class WalletActivity extends BaseMvpActivity<WalletPresenter> implements WalletView {
    @BindView(R.id.bar_title)
    TextView mBarTitle;
    @BindView(R.id.bar_back)
    RelativeLayout mBarBack;
    @BindView(R.id.diamond)
    TextView mDiamond;
    @BindView(R.id.charge)
    Button mCharge;
    @BindView(R.id.diamond_recycler)
    RecyclerView mDiamondRecycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Read from the "pass_id" extra and left at 0 when the extra is missing; it is sent to both
     * presenter requests and to the charge screen.
     */
    private int mUserId = 0;
    private DiamondDetailAdapter mAdapter;
    private LoadService loadService;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        makeIn();
        initBar();

        // Wraps the refresh layout so the empty-diamond view can be shown in its place; the reload
        // listener does nothing, and showSuccess starts with the normal content visible.
        loadService = new LoadSir.Builder().addCallback(new EmptyDiamondCallBack()).build().register(mSmartRefreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
        loadService.showSuccess();

        Intent intent = getIntent();
        mUserId = intent.getIntExtra("pass_id", 0);

        // The balance from the intent is shown at once and is replaced only when obtainUserInfo
        // gets a response with code 0.
        int diamond = intent.getIntExtra("num", 0);
        mDiamond.setText("" + diamond);

        // Status 0 asks for page 1 and replaces the whole list when it succeeds.
        mPresenter.loadDiamondLog(mUserId, 0);
        mPresenter.obtainUserInfo(mUserId);
        initAdapter();
        initRefreshView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBusUtil.register(this);
    }

    private void initRefreshView() {
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Clearing the no-more-data flag lets load-more work again after an earlier refresh
            // reached the last page.
            mSmartRefreshLayout.setNoMoreData(false);
            mPresenter.loadDiamondLog(mUserId, 0);
        });

        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Stops without a request once the last page is loaded: with totalPage 3 and page 3,
            // no call is made. Before the first successful load, page is 1 and totalPage is 0, so
            // load-more also stops here.
            if (mPresenter.getPage() >= mPresenter.getTotalPage()) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                mSmartRefreshLayout.finishLoadMore(0);
            } else {
                mPresenter.loadDiamondLog(mUserId, 1);
            }
        });
    }

    private void initAdapter() {
        // The adapter is given the presenter's list, and the callbacks below only call
        // notifyDataSetChanged after the presenter has changed that list.
        mAdapter = new DiamondDetailAdapter(mContext, mPresenter.getContentBeans());
        mDiamondRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mDiamondRecycler.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mDiamondRecycler.setAdapter(mAdapter);
    }

    private void initBar() {
        mBarTitle.setText("我的钱包");
        // throttleFirst drops further taps for one second after a tap; the subscription is handed
        // to the presenter through addRxJava.
        mPresenter.addRxJava(RxView.clicks(mBarBack).throttleFirst(1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            finish();
        }));

        mPresenter.addRxJava(RxView.clicks(mCharge).throttleFirst(1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            Intent intent = new Intent(mContext, OrderActivity.class);
            intent.putExtra("pass_id", mUserId);
            startActivity(intent);
        }));
    }

    @Override
    public WalletPresenter createPresenter() {
        return new WalletPresenter(this);
    }

    @Override
    public void querySuccess() {
        // When page 1 comes back with no rows, the empty-diamond view covers the list.
        if (mPresenter.getContentBeans().isEmpty()) {
            loadService.showCallback(EmptyDiamondCallBack.class);
        }
        mSmartRefreshLayout.setNoMoreData(false);
        mAdapter.notifyDataSetChanged();
        mSmartRefreshLayout.finishRefresh(0);
    }

    @Override
    public void queryError() {
        loadService.showCallback(EmptyDiamondCallBack.class);
        mSmartRefreshLayout.finishRefresh(0);
    }

    /**
     * Runs after the presenter has appended one more page to the shared list.
     */
    @Override
    public void loadMore() {
        mAdapter.notifyDataSetChanged();
        mSmartRefreshLayout.finishLoadMore(0);
    }

    @Override
    public void loadMoreError() {
        mSmartRefreshLayout.finishLoadMore(0);
    }

    @Override
    public void updateDiamond(int diamond) {
        mDiamond.setText("" + diamond);
    }

    @Override
    public void showDialog(String msg) {
        startDialog(msg);
    }

    @Override
    public void dismissDialog() {
        cancelDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

}
