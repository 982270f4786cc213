package com.cm.wechatgroup.ui.tg;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpActivity;
import com.cm.wechatgroup.retrofit.entity.ClassifyGroupListEntity;
import com.cm.wechatgroup.retrofit.entity.LoginEntity;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.ui.review.g.ReviewGroupActivity;
import com.cm.wechatgroup.ui.wg.GroupListsAdapter;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.utils.UIUtils;
import com.cm.wechatgroup.utils.UpdateStatus;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The groups of one third-level type: extras "name" (the title) and "type" (its code).
 */
public class ThirdGroupActivity extends BaseMvpActivity<ThirdGroupPresenter> implements ThirdGroupView {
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
    private GroupListsAdapter mGroupListsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mp_list;
    }

    @Override
    protected void initData() {
        makeIn();
        mUserInfo = CommonUtils.getUserMsg();
        mThirdType = getIntent().getStringExtra("type");
        mGroupListsAdapter = new GroupListsAdapter(R.layout.item_simple, new ArrayList<>());
        mGroupListsAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mUserInfo == null || mUserInfo.getUserId() == 0) {
                ToastUtil.showShortToast("您尚未登录,请先登录再进行详情查看");
                return;
            }
            Intent intent = new Intent(mContext, ReviewGroupActivity.class);
            intent.putExtra("user_id", mUserInfo.getUserId());
            intent.putExtra("pass_id", mGroupListsAdapter.getData().get(position).getId());
            startActivity(intent);
        });
        mRecycler.setAdapter(mGroupListsAdapter);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        mPresenter.queryGroupList(UpdateStatus.REFRESH, mThirdType);

        mPresenter.addRxJava(RxView.clicks(mBarBack).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> finish()));
        mBarTitle.setText(getIntent().getStringExtra("name"));
    }

    @Override
    protected void initView() {
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mSmartRefreshLayout.setNoMoreData(false);
            mPresenter.queryGroupList(UpdateStatus.REFRESH, mThirdType);
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.queryGroupList(UpdateStatus.LOAD_MORE, mThirdType));
    }

    @Override
    public ThirdGroupPresenter createPresenter() {
        return new ThirdGroupPresenter(this);
    }

    @Override
    public void refreshData(List<ClassifyGroupListEntity.DataBean.ContentBean> list) {
        if (mPresenter.mPage >= mPresenter.mTotalPages) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        mGroupListsAdapter.setEmptyView(UIUtils.placeView(mContext, UIUtils.PlaceEmpty.EMPTY_LIST));
        mGroupListsAdapter.setNewData(list);
        mSmartRefreshLayout.finishRefresh(0);
    }

    @Override
    public void loadMore(List<ClassifyGroupListEntity.DataBean.ContentBean> list) {
        mGroupListsAdapter.addData(list);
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
