/*
 * Shows a paged, type-filtered list of personal accounts with pull-to-refresh and load-more,
 * acting as the view for FPersonRetrievalPresenter. Startup asks the presenter for the types; when
 * they arrive, initTab builds the tabs and loads page 1 of the first type. The adapter is built on
 * the presenter's list object, so each data callback only notifies the adapter and stops the
 * indicator. mTypeCode holds the selected type and is reused by every refresh and load-more
 * request.
 */
package com.cm.wechatgroup.f.retrieval.p;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpActivity;
import com.cm.wechatgroup.f.review.p.FReviewPersonDetailActivity;
import com.cm.wechatgroup.retrofit.entity.LoginEntity;
import com.cm.wechatgroup.retrofit.entity.VPersonListEntity;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.ScreenUtils;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.utils.UpdateStatus;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class FPersonRetrievalActivity extends BaseMvpActivity<FPersonRetrievalPresenter> implements FPersonRetrievalView {


    @BindView(R.id.bar_title)
    TextView mBarTitle;
    @BindView(R.id.bar_back)
    RelativeLayout mBarBack;

    @BindView(R.id.type_recycler)
    RecyclerView mTypeRecycler;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.sliding_tab)
    CommonTabLayout mSlidingTab;

    private FPersonListAdapter mPersonListAdapter;

    /**
     * Type code sent with every list request; empty until initTab picks the first type.
     */
    private String mTypeCode = "";
    /**
     * Cached after the first successful lookup, so later clicks skip CommonUtils.getUserMsg.
     */
    private LoginEntity.DataBean mUserInfo;


    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Only starts the type request; the tabs and the first page come later from its callback
        // through initTab.
        mPresenter.getAllType();
        initBar();
        initRefreshView();
        initAdapter();

    }

    private void initRefreshView() {
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPresenter.getPersonData(UpdateStatus.REFRESH, mTypeCode);
            refreshLayout.setNoMoreData(false);  //重置上拉加载
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Loading stops once the last loaded page reaches the total, e.g. page 3 of 3. Before
            // any list response mTotalPage is 0, so page 1 already counts as the last.
            if (mPresenter.getPage() >= mPresenter.getTotalPage()) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                mSmartRefreshLayout.finishLoadMore(0);
            } else {
                mPresenter.getPersonData(UpdateStatus.LOAD_MORE, mTypeCode);
            }
        });
    }

    private void initAdapter() {
        // Hands the adapter the presenter's list object, which the presenter changes in place with
        // clear and addAll before the view calls notifyDataSetChanged; the width argument sizes
        // the head pictures.
        mPersonListAdapter = new FPersonListAdapter(R.layout.item_person_wechat_list, mPresenter.getPersonList(), ScreenUtils.dp2px(mContext, 95));
        mTypeRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mTypeRecycler.setAdapter(mPersonListAdapter);
        mPersonListAdapter.setOnItemClickListener((adapter, view, position) -> {

            // Reads the login state lazily on click; if there is still none, the click only shows
            // a prompt.
            if (mUserInfo == null) {
                mUserInfo = CommonUtils.getUserMsg();
            }

            if (mUserInfo == null) {
                ToastUtil.showShortToast("您尚未进行登录,请先登录");
                return;
            }

            // position indexes the same list the adapter shows.
            VPersonListEntity.DataBean.ContentBean bean = mPresenter.getPersonList().get(position);
            Intent intent = new Intent();
            intent.setClass(mContext, FReviewPersonDetailActivity.class);
            // The detail screen gets the entry id as pass_id and the logged-in user's id as
            // user_id.
            intent.putExtra("pass_id", bean.getId());
            intent.putExtra("user_id", mUserInfo.getUserId());
            startActivity(intent);
        });
    }

    private void initBar() {

        // The back-button subscription goes to the presenter's addRxJava, alongside its network
        // subscriptions.
        mPresenter.addRxJava(RxView.clicks(mBarBack)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(o -> {
                    finish();
                })

        );

        mBarTitle.setText("个人微信号");
    }

    @Override
    public FPersonRetrievalPresenter createPresenter() {
        return new FPersonRetrievalPresenter(this);
    }

    @Override
    public void cancelRefresh() {
        // Failure path: only stops the spinner, leaving the list as it was.
        mSmartRefreshLayout.finishRefresh(0);
    }

    @Override
    public void cancelLoadMore() {
        mSmartRefreshLayout.finishLoadMore(0);
    }

    @Override
    public void refresh() {
        // A refresh replaces the list with page 1, so the view jumps back to the top.
        mTypeRecycler.smoothScrollToPosition(0);
        mPersonListAdapter.notifyDataSetChanged();
        mSmartRefreshLayout.finishRefresh(0);
    }

    @Override
    public void loadMore() {
        mPersonListAdapter.notifyDataSetChanged();
        mSmartRefreshLayout.finishLoadMore(0);
    }

    @Override
    public void initTab() {
        // Copying into a CustomTabEntity list works because the presenter's type entries are
        // CustomTabEntity instances.
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>(mPresenter.mPersonTypes);
        mSlidingTab.setTabData(mTabEntities);
        mSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab positions follow mPersonTypes order, because the tabs were built from it.
                mTypeCode = mPresenter.mPersonTypes.get(position).getTypeCode();
                mPresenter.getPersonData(UpdateStatus.REFRESH, mTypeCode);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Starts on the first type, matching the first tab; this needs at least one type from the
        // server.
        mTypeCode = mPresenter.mPersonTypes.get(0).getTypeCode();
        mPresenter.getPersonData(UpdateStatus.REFRESH, mTypeCode);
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
    protected int getLayoutId() {
        return R.layout.activity_person_retrieval;
    }
}
