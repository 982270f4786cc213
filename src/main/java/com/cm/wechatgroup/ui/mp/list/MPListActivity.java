/*
 * Shows one page at a time of items from MPListPresenter, filtered by the "third_type" intent
 * extra, and opens a detail screen when an item is tapped. initData reads the signed-in user,
 * builds the adapter and requests the first page. The pull gestures call queryList with REFRESH or
 * LOAD_MORE. The presenter answers through refreshList, loadMoreList or the cancel callbacks,
 * which read its public mPage and mTotalPages to decide when the footer reports no more data.
 */
package com.cm.wechatgroup.ui.mp.list;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpActivity;
import com.cm.wechatgroup.retrofit.entity.LoginEntity;
import com.cm.wechatgroup.retrofit.entity.MiniPListEntity;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.ui.mp.adapter.MiniListAdapter;
import com.cm.wechatgroup.ui.review.m.MPDetailActivity;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.utils.UIUtils;
import com.cm.wechatgroup.utils.UpdateStatus;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MPListActivity extends BaseMvpActivity<MPListPresenter> implements MPListView {
    @BindView(R.id.mini_recycler)
    RecyclerView mMiniRecycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.bar_title)
    TextView mBarTitle;
    @BindView(R.id.bar_back)
    RelativeLayout mBarBack;

    private MiniListAdapter mMiniListAdapter;
    /**
     * Passed unchanged to every queryList call. initData replaces it with the intent extra, which
     * is null when the extra is absent.
     */
    private String mThirdCode = "";
    /**
     * Read only once, in initData, so a login made while this screen is open is not seen. Null
     * makes item taps show a toast instead of opening the detail screen.
     */
    private LoginEntity.DataBean mUserInfo;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mp_list;
    }

    @Override
    protected void initData() {
        makeIn();
        mUserInfo = CommonUtils.getUserMsg();
        mThirdCode = getIntent().getStringExtra("third_type");
        mMiniListAdapter = new MiniListAdapter(R.layout.item_simple, new ArrayList<>());
        mMiniListAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mUserInfo == null) {
                ToastUtil.showShortToast("请先进行登录");
                return;
            }
            Intent intent = new Intent(mContext, MPDetailActivity.class);
            intent.putExtra("user_id", mUserInfo.getUserId());
            // The position indexes the adapter's current data, which is the list as it stands
            // after the latest replace or append.
            intent.putExtra("data_id", mMiniListAdapter.getData().get(position).getId());
            startActivity(intent);
        });
        mMiniRecycler.setAdapter(mMiniListAdapter);
        mMiniRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        // REFRESH resets the presenter's page to 1, and the reply arrives through refreshList.
        mPresenter.queryList(UpdateStatus.REFRESH, mThirdCode);

        // The click subscription goes to the presenter through addRxJava, so it is held with the
        // request subscriptions.
        mPresenter.addRxJava(RxView.clicks(mBarBack)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(o -> finish())
        );

        mBarTitle.setText("小程序");
    }

    @Override
    protected void initView() {
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Clears a no-more-data mark left by an earlier last page, because a refresh starts
            // again at page 1.
            mSmartRefreshLayout.setNoMoreData(false);
            mPresenter.queryList(UpdateStatus.REFRESH, mThirdCode);
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.queryList(UpdateStatus.LOAD_MORE, mThirdCode));
    }


    @Override
    public MPListPresenter createPresenter() {
        return new MPListPresenter(this);
    }

    @Override
    public void showDialog(String str) {

    }

    @Override
    public void dismissDialog() {

    }


    @Override
    public void refreshList(List<MiniPListEntity.DataBean.ContentBean> list) {
        // Example: if the reply gives 3 total pages, mPage 1 keeps the footer active. If it gives
        // 1 page, or 0 for an empty result, the footer is marked finished at once.
        if (mPresenter.mPage >= mPresenter.mTotalPages) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        mMiniListAdapter.setNewData(list);
        // Set after the data, so an empty reply shows the placeholder.
        mMiniListAdapter.setEmptyView(UIUtils.placeView(mContext, UIUtils.PlaceEmpty.EMPTY_LIST));
        mSmartRefreshLayout.finishRefresh(0);
    }

    @Override
    public void loadMoreList(List<MiniPListEntity.DataBean.ContentBean> list) {
        mMiniListAdapter.addData(list);

        // The presenter has already advanced mPage. With 3 total pages, page 3 ends the footer,
        // while page 2 only stops the animation so that another pull is possible.
        if (mPresenter.mPage >= mPresenter.mTotalPages) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMore(0);
        }
    }

    @Override
    public void cancelRefresh() {
        // Called after a failed request. It only stops the header, and the shown list stays as it
        // was.
        mSmartRefreshLayout.finishRefresh(0);
    }

    @Override
    public void cancelLoadMore() {
        mSmartRefreshLayout.finishLoadMore(0);
    }
}
