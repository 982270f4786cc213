/*
 * Shows a paged list of public accounts for the category code passed in the launching Intent, and
 * opens a detail screen for a tapped row. initData reads the signed-in user, builds the adapter
 * and starts the first refresh through MNListPresenter. initView connects pull-to-refresh and
 * load-more to the same presenter call. The presenter answers through refreshData, loadMore,
 * cancelRefresh or cancelLoadMore. This class compares the presenter's public mPage and
 * mTotalPages to decide when the footer reports that there is no more data.
 */
package com.cm.wechatgroup.ui.mn.list;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpActivity;
import com.cm.wechatgroup.retrofit.entity.LoginEntity;
import com.cm.wechatgroup.retrofit.entity.MNListEntity;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.ui.mn.adapter.MNListAdapter;
import com.cm.wechatgroup.ui.review.n.MNDetailActivity;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.utils.UIUtils;
import com.cm.wechatgroup.utils.UpdateStatus;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * des   公众号列表
 */
public class MNListActivity extends BaseMvpActivity<MNListPresenter> implements MNListView {
    @BindView(R.id.mini_recycler)
    RecyclerView mMiniRecycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.bar_title)
    TextView mBarTitle;
    @BindView(R.id.bar_back)
    RelativeLayout mBarBack;

    /**
     * Category code sent with every page request. It is replaced by the "third_type" extra in
     * initData, so it becomes null if the Intent lacks that extra.
     */
    private String mThirdCode = "";
    /**
     * Signed-in user, read once in initData. When it is null, a row tap shows only a toast and
     * opens nothing.
     */
    private LoginEntity.DataBean mUserInfo;
    private MNListAdapter mMiniListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mp_list;
    }

    @Override
    protected void initData() {
        makeIn();
        //获取登陆数据
        mUserInfo = CommonUtils.getUserMsg();
        //获取传递数据
        Intent intent = getIntent();
        String third = intent.getStringExtra("third_type");
        mThirdCode = third;

        //适配器
        mMiniListAdapter = new MNListAdapter(R.layout.item_simple, new ArrayList<>());
        mMiniListAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            if (mUserInfo == null) {
                ToastUtil.showShortToast("请先进行登录");
                return;
            }

            // The detail screen gets the user id under "pass_id" and the tapped item's id under
            // "data".
            Intent toReview = new Intent(mContext, MNDetailActivity.class);
            toReview.putExtra("pass_id", mUserInfo.getUserId());
            // position indexes the adapter's current data, which holds ContentBean items because
            // only refreshData and loadMore fill it.
            MNListEntity.DataBean.ContentBean item = (MNListEntity.DataBean.ContentBean) adapter.getData().get(position);
            //传递id
            toReview.putExtra("data", item.getId());
            startActivity(toReview);
        });
        mMiniRecycler.setAdapter(mMiniListAdapter);
        mMiniRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        //请求
        mPresenter.queryMnLists(UpdateStatus.REFRESH, mThirdCode);

        mPresenter.addRxJava(RxView.clicks(mBarBack).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> {
            finish();
        }));

        mBarTitle.setText("公众号");
    }

    @Override
    protected void initView() {
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Clears a no-more-data state left by an earlier last page, so load-more works again
            // once the list restarts from page 1.
            mSmartRefreshLayout.setNoMoreData(false);
            mPresenter.queryMnLists(UpdateStatus.REFRESH, mThirdCode);
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPresenter.queryMnLists(UpdateStatus.LOAD_MORE, mThirdCode);
        });
    }

    @Override
    public MNListPresenter createPresenter() {
        return new MNListPresenter(this);
    }

    @Override
    public void refreshData(List<MNListEntity.DataBean.ContentBean> list) {
        //刷新无状态
        if (mPresenter.mPage >= mPresenter.mTotalPages) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        //刷新空数据
        mMiniListAdapter.setEmptyView(UIUtils.placeView(mContext, UIUtils.PlaceEmpty.EMPTY_LIST));

        mMiniListAdapter.setNewData(list);
        mSmartRefreshLayout.finishRefresh(0);
    }

    @Override
    public void loadMore(List<MNListEntity.DataBean.ContentBean> list) {
        // Rows are appended to the current list. With 3 total pages, the load that brings mPage to
        // 3 ends with no more data, and earlier loads only close the footer.
        mMiniListAdapter.addData(list);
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
