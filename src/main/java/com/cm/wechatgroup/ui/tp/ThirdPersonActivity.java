package com.cm.wechatgroup.ui.tp;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpActivity;
import com.cm.wechatgroup.retrofit.entity.LoginEntity;
import com.cm.wechatgroup.retrofit.entity.PersonListEntity;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.ui.pn.PersonListAdapter;
import com.cm.wechatgroup.ui.review.p.ReviewPersonActivity;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.utils.UIUtils;
import com.cm.wechatgroup.utils.UpdateStatus;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The personal accounts of one third-level type: extras "name" (the title) and "type" (its code).
 */
public class ThirdPersonActivity extends BaseMvpActivity<ThirdPersonPresenter> implements ThirdPersonView {
    @BindView(R.id.mini_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.bar_title)
    TextView mBarTitle;
    @BindView(R.id.bar_back)
    RelativeLayout mBarBack;

    private String mThirdType = "";
    private LoginEntity.DataBean mUserInfo;
    private PersonListAdapter mPersonListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mp_list;
    }

    @Override
    protected void initData() {
        makeIn();
        mUserInfo = CommonUtils.getUserMsg();
        mThirdType = getIntent().getStringExtra("type");
        mPersonListAdapter = new PersonListAdapter(R.layout.item_simple, new ArrayList<>());
        mPersonListAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mUserInfo == null || mUserInfo.getUserId() == 0) {
                ToastUtil.showShortToast("您尚未登录,请先登录再进行详情查看");
                return;
            }
            Intent intent = new Intent(mContext, ReviewPersonActivity.class);
            intent.putExtra("user_id", mUserInfo.getUserId());
            intent.putExtra("pass_id", mPersonListAdapter.getData().get(position).getId());
            startActivity(intent);
        });
        mRecycler.setAdapter(mPersonListAdapter);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        mPresenter.queryPersonList(UpdateStatus.REFRESH, mThirdType);

        mPresenter.addRxJava(RxView.clicks(mBarBack).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> finish()));
        mBarTitle.setText(getIntent().getStringExtra("name"));
    }

    @Override
    protected void initView() {
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mSmartRefreshLayout.setNoMoreData(false);
            mPresenter.queryPersonList(UpdateStatus.REFRESH, mThirdType);
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.queryPersonList(UpdateStatus.LOAD_MORE, mThirdType));
    }

    @Override
    public ThirdPersonPresenter createPresenter() {
        return new ThirdPersonPresenter(this);
    }

    @Override
    public void refreshData(List<PersonListEntity.DataBean.ContentBean> list) {
        if (mPresenter.mPage >= mPresenter.mTotalPages) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        mPersonListAdapter.setEmptyView(UIUtils.placeView(mContext, UIUtils.PlaceEmpty.EMPTY_LIST));
        mPersonListAdapter.setNewData(list);
        mSmartRefreshLayout.finishRefresh(0);
    }

    @Override
    public void loadMore(List<PersonListEntity.DataBean.ContentBean> list) {
        mPersonListAdapter.addData(list);
        if (mPresenter.mPage >= mPresenter.mTotalPages) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMore(0);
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
        mSmartRefreshLayout.finishRefresh(0);
    }

    @Override
    public void cancelLoadMore() {
        mSmartRefreshLayout.finishLoadMore(0);
    }
}
