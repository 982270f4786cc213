/*
 * Fragment form of the same person list: same presenter, adapter, tabs, refresh and click handling
 * as the retrieval activity, without the title bar. initView wires the refresh listeners and the
 * adapter. loadData asks for the types, and the type callback builds the tabs and loads page 1 of
 * the first one. The list shown is the presenter's own list object, changed in place.
 */
package com.cm.wechatgroup.f.retrieval.p;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpFragment;
import com.cm.wechatgroup.f.review.p.FReviewPersonDetailActivity;
import com.cm.wechatgroup.retrofit.entity.LoginEntity;
import com.cm.wechatgroup.retrofit.entity.VPersonListEntity;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.ScreenUtils;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.utils.UpdateStatus;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class FPersonRetrievalFragment extends BaseMvpFragment<FPersonRetrievalPresenter> implements FPersonRetrievalView {

    @BindView(R.id.type_recycler)
    RecyclerView mTypeRecycler;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.sliding_tab)
    CommonTabLayout mSlidingTab;

    private FPersonListAdapter mPersonListAdapter;

    /**
     * Selected type code; stays empty until initTab runs.
     */
    private String mTypeCode = "";
    /**
     * Filled on the first item click that finds a logged-in user, then reused.
     */
    private LoginEntity.DataBean mUserInfo;

    public static FPersonRetrievalFragment newInstance() {
        return new FPersonRetrievalFragment();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fake_fragment_person_retrieval;
    }

    @Override
    public FPersonRetrievalPresenter createPresenter() {
        return new FPersonRetrievalPresenter(this);
    }

    @Override
    public void initView() {
        initRefreshView();
        // The adapter must exist before any list response, since refresh and loadMore notify it.
        initAdapter();
    }

    private void initRefreshView() {
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPresenter.getPersonData(UpdateStatus.REFRESH, mTypeCode);
            refreshLayout.setNoMoreData(false);  //重置上拉加载
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Example: after page 2 of 2 loads, 2 >= 2 ends loading with no-more-data; the flag is
            // cleared on the next pull-to-refresh.
            if (mPresenter.getPage() >= mPresenter.getTotalPage()) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                mSmartRefreshLayout.finishLoadMore(0);
            } else {
                mPresenter.getPersonData(UpdateStatus.LOAD_MORE, mTypeCode);
            }
        });
    }

    private void initAdapter() {
        // The adapter is given the presenter's list object, which the presenter then changes in
        // place.
        mPersonListAdapter = new FPersonListAdapter(R.layout.item_person_wechat_list, mPresenter.getPersonList(), ScreenUtils.dp2px(mContext, 95));
        mTypeRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mTypeRecycler.setAdapter(mPersonListAdapter);
        mPersonListAdapter.setOnItemClickListener((adapter, view, position) -> {

            if (mUserInfo == null) {
                mUserInfo = CommonUtils.getUserMsg();
            }

            // Without a stored login the click stops at a toast and no screen opens.
            if (mUserInfo == null) {
                ToastUtil.showShortToast("您尚未进行登录,请先登录");
                return;
            }

            VPersonListEntity.DataBean.ContentBean bean = mPresenter.getPersonList().get(position);
            Intent intent = new Intent();
            intent.setClass(mContext, FReviewPersonDetailActivity.class);
            // Extras for the detail screen: pass_id is the entry id, user_id the logged-in user's
            // id.
            intent.putExtra("pass_id", bean.getId());
            intent.putExtra("user_id", mUserInfo.getUserId());
            startActivity(intent);

        });

    }

    @Override
    protected void loadData() {
        // Only starts the type request; initTab later triggers the first list load.
        mPresenter.getAllType();
    }


    @Override
    public void cancelRefresh() {
        mSmartRefreshLayout.finishRefresh(0);
    }

    @Override
    public void cancelLoadMore() {
        mSmartRefreshLayout.finishLoadMore(0);
    }

    @Override
    public void refresh() {
        // Returns to the top because a refresh replaced the whole list.
        mTypeRecycler.smoothScrollToPosition(0);
        mPersonListAdapter.notifyDataSetChanged();
        mSmartRefreshLayout.finishRefresh(0);
    }

    @Override
    public void loadMore() {
        // New rows were appended to the shared list before this call.
        mPersonListAdapter.notifyDataSetChanged();
        mSmartRefreshLayout.finishLoadMore(0);
    }

    @Override
    public void initTab() {
        // The copy compiles because each type entry is a CustomTabEntity; tab order therefore
        // matches mPersonTypes.
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>(mPresenter.mPersonTypes);
        mSlidingTab.setTabData(mTabEntities);
        mSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Any tab change reloads from page 1 for the new type.
                mTypeCode = mPresenter.mPersonTypes.get(position).getTypeCode();
                mPresenter.getPersonData(UpdateStatus.REFRESH, mTypeCode);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Default selection is the first type, so the server must return at least one.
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


}
