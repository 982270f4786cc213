/*
 * Lists nearby groups for the city passed in the launching Intent, paging through
 * MoreNearPresenter, and opens a group review screen for a tapped row. initData reads the user,
 * sets up the adapter and normalises the city. initView then starts the first refresh and connects
 * pull-to-refresh and load-more, but only when a city is present. Results come back through
 * refreshList, loadMoreList, cancelRefresh and cancelLoadMore. These check the presenter's public
 * mPage and mTotalPage to decide when the footer reports that there is no more data.
 */
package com.cm.wechatgroup.ui.more;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpActivity;
import com.cm.wechatgroup.retrofit.entity.LoginEntity;
import com.cm.wechatgroup.retrofit.entity.MoreNearEntity;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.ui.review.g.ReviewGroupActivity;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.TextUtils;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.utils.UpdateStatus;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MoreNearActivity extends BaseMvpActivity<MoreNearPresenter> implements MoreNearView {
    @BindView(R.id.more_recycler)
    RecyclerView mMoreRecycler;
    @BindView(R.id.smart)
    SmartRefreshLayout mSmart;
    @BindView(R.id.bar_title)
    TextView mBarTitle;
    @BindView(R.id.bar_back)
    RelativeLayout mBarBack;

    private MoreNearAdapter mMoreNearAdapter;
    /**
     * City from the "data" extra, passed through TextUtils.dealNoInCity before use. Every page
     * request sends it.
     */
    private String mCurrentCity;
    /**
     * Read once in initData. A row tap opens the review screen only for a non-null user with a
     * nonzero id.
     */
    private LoginEntity.DataBean mUserInfo;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_near;
    }

    @Override
    protected void initData() {
        //获取登陆数据
        mUserInfo = CommonUtils.getUserMsg();

        //获取传递数据
        Intent intent = getIntent();
        mCurrentCity = intent.getStringExtra("data");

        //适配器
        mMoreNearAdapter = new MoreNearAdapter(R.layout.item_near, new ArrayList<>());
        mMoreRecycler.setAdapter(mMoreNearAdapter);
        mMoreRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mMoreNearAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mUserInfo == null) {
                ToastUtil.showShortToast("您尚未登录,请先登录再进行详情查看");
                return;
            }
            // A stored user whose id is 0 is treated the same as no user.
            if (mUserInfo.getUserId() == 0) {
                ToastUtil.showShortToast("您尚未登录,请先登录再进行详情查看");
                return;
            }
            Intent toReview = new Intent(mContext, ReviewGroupActivity.class);
            // The review screen gets the group id under "pass_id" and the user id under "user_id".
            MoreNearEntity.DataBean.ContentBean item = (MoreNearEntity.DataBean.ContentBean) adapter.getData().get(position);
            //传递id
            toReview.putExtra("pass_id", item.getId());
            toReview.putExtra("user_id", mUserInfo.getUserId());
            startActivity(toReview);
        });

        //地址
        mCurrentCity = TextUtils.dealNoInCity(mCurrentCity);

        mPresenter.addRxJava(RxView.clicks(mBarBack).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> {
            finish();
        }));

        mBarTitle.setText("附近的群");
    }

    @Override
    protected void initView() {
        // Relies on initData having set mCurrentCity. If the city is empty, no request is sent and
        // the refresh and load-more listeners are never set, so the list stays empty.
        if (!TextUtils.isEmpty(mCurrentCity)) {
            mPresenter.moreList(UpdateStatus.REFRESH, mCurrentCity);
            initRefresh();
        }
    }

    private void initRefresh() {
        mSmart.setOnRefreshListener(refreshLayout -> {
            // Clears the no-more-data flag left by a previous last page, because a refresh
            // restarts at page 1.
            mSmart.setNoMoreData(false);
            mPresenter.moreList(UpdateStatus.REFRESH, mCurrentCity);
        });
        mSmart.setOnLoadMoreListener(refreshLayout -> {
            mPresenter.moreList(UpdateStatus.LOAD_MORE, mCurrentCity);
        });
    }

    @Override
    public MoreNearPresenter createPresenter() {
        return new MoreNearPresenter(this);
    }

    @Override
    public void refreshList(List<MoreNearEntity.DataBean.ContentBean> list) {
        // mTotalPage is already updated from this response, so a one-page result ends load-more
        // right away.
        if (mPresenter.mPage >= mPresenter.mTotalPage) {
            mSmart.finishLoadMoreWithNoMoreData();
        }

        mMoreNearAdapter.setNewData(list);
        mSmart.finishRefresh(0);
    }

    @Override
    public void loadMoreList(List<MoreNearEntity.DataBean.ContentBean> list) {
        mMoreNearAdapter.addData(list);
        // Example: with 4 total pages, the loads for pages 2 and 3 only close the footer, and page
        // 4 marks no more data.
        if (mPresenter.mPage >= mPresenter.mTotalPage) {
            mSmart.finishLoadMoreWithNoMoreData();
        } else {
            mSmart.finishLoadMore(0);
        }
    }

    @Override
    public void showDialog(String msg) {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void cancelRefresh() {
        mSmart.finishRefresh(0);
    }

    @Override
    public void cancelLoadMore() {
        mSmart.finishLoadMore(0);
    }
}
