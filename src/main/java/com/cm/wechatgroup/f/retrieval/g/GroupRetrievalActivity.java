/*
 * Shows a paged list of groups or personal accounts for one type code, with pull-to-refresh and
 * load-more. initData sets up the back button, adapter and refresh listeners, reads the "type" and
 * "name" extras, then asks the presenter for page one. The presenter's mPage and mTotalPage decide
 * whether load-more sends another request. The view callbacks either replace or append rows, then
 * close the spinner. Tapping a row needs a logged-in user and opens the person or group detail
 * screen, chosen by the type code.
 */
package com.cm.wechatgroup.f.retrieval.g;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpActivity;
import com.cm.wechatgroup.f.review.g.FReviewGroupDetailActivity;
import com.cm.wechatgroup.f.review.p.FReviewPersonDetailActivity;
import com.cm.wechatgroup.retrofit.entity.LoginEntity;
import com.cm.wechatgroup.retrofit.entity.TypeGroupEntity;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.ScreenUtils;
import com.cm.wechatgroup.utils.TextUtils;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.utils.UpdateStatus;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class GroupRetrievalActivity extends BaseMvpActivity<GroupRetrievalPresenter> implements GroupRetrievalView {

    @BindView(R.id.bar_title)
    TextView mBarTitle;
    @BindView(R.id.bar_back)
    RelativeLayout mBarBack;
    @BindView(R.id.type_recycler)
    RecyclerView mTypeRecycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefreshLayout;


    private RetrievalListAdapter mRetrievalListAdapter;
    /**
     * Replaced by the "type" extra in initData; it is then reused for every refresh, load-more and
     * row tap.
     */
    private String mTypeCode = "";
    /**
     * Loaded lazily on the first row tap and kept once it is found.
     */
    private LoginEntity.DataBean mUserInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_type_retrieval;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        initBar();
        initAdapter();
        initRefreshView();
        mTypeCode = getIntent().getStringExtra("type");
        String name = getIntent().getStringExtra("name");
        mBarTitle.setText(name);
        // With an empty type code no request is made, and the list stays empty until the user
        // pulls to refresh.
        if (!TextUtils.isEmpty(mTypeCode)) {
            mPresenter.getTypeDatas(UpdateStatus.REFRESH, mTypeCode);
        }

    }

    private void initBar() {
        // The click subscription goes to the presenter's addRxJava alongside its network requests.
        mPresenter.addRxJava(RxView.clicks(mBarBack)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> finish()));

    }

    private void initRefreshView() {
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPresenter.getTypeDatas(UpdateStatus.REFRESH, mTypeCode);
            // Clears the no-more-data state that refresh or loadMore may have set, so load-more
            // works again after a refresh.
            refreshLayout.setNoMoreData(false);
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {

            // Example: after page 3 of 3 has loaded, 3 >= 3, so no request is sent and the footer
            // shows no more data. Before the first response, mTotalPage is 0, so 1 >= 0 also stops
            // load-more.
            if (mPresenter.getPage() >= mPresenter.getTotalPage()) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                // A zero delay closes the load-more spinner at once, because no request will
                // finish it.
                mSmartRefreshLayout.finishLoadMore(0);
            } else
                mPresenter.getTypeDatas(UpdateStatus.LOAD_MORE, mTypeCode);

        });
    }

    private void initAdapter() {
        mRetrievalListAdapter = new RetrievalListAdapter(R.layout.item_vip_review,
                new ArrayList<>(), ScreenUtils.dp2px(mContext, 95));
        mTypeRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mTypeRecycler.setAdapter(mRetrievalListAdapter);
        mRetrievalListAdapter.setOnItemClickListener((adapter, view, position) -> {

            // Keeps retrying the lookup on each tap until a user is found, so logging in later
            // takes effect without restarting the screen.
            if (mUserInfo == null) {
                mUserInfo = CommonUtils.getUserMsg();
            }
            if (mUserInfo == null) {
                ToastUtil.showShortToast("您尚未进行登录,请先登录");
                return;
            }
            TypeGroupEntity.DataBean.ContentBean bean = mRetrievalListAdapter.getData().get(position);
            Intent intent = new Intent();
            // Only the "PERSON_WECHAT" type opens the personal-account detail screen; every other
            // type opens the group detail screen.
            if (mTypeCode.equals("PERSON_WECHAT")) {
                intent.setClass(mContext, FReviewPersonDetailActivity.class);
            } else {
                intent.setClass(mContext, FReviewGroupDetailActivity.class);
            }
            intent.putExtra("pass_id", bean.getId());//   审核的群号,个人号 id
            intent.putExtra("user_id", mUserInfo.getUserId());//个人号/群  所属的用户id
            startActivity(intent);
        });
    }

    @Override
    public GroupRetrievalPresenter createPresenter() {
        return new GroupRetrievalPresenter(this);
    }

    /**
     * This screen shows no blocking dialog; progress is shown by the refresh layout's own
     * spinners.
     */
    @Override
    public void showDialog(String des) {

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

    @Override
    public void refresh(List<TypeGroupEntity.DataBean.ContentBean> data) {
        // Once the page just received is the last one, the footer is switched to no-more-data so
        // further pulls stop.
        if (mPresenter.mPage >= mPresenter.mTotalPage) {
            mSmartRefreshLayout.setNoMoreData(true);
        }
        if (mRetrievalListAdapter != null) {
            // setNewData replaces the whole list, unlike loadMore below, which appends rows.
            mRetrievalListAdapter.setNewData(data);
        }
        mSmartRefreshLayout.finishRefresh(0);
    }

    @Override
    public void loadMore(List<TypeGroupEntity.DataBean.ContentBean> data) {
        if (mPresenter.mPage >= mPresenter.mTotalPage) {
            mSmartRefreshLayout.setNoMoreData(true);
        }
        if (mRetrievalListAdapter != null)
            mRetrievalListAdapter.addData(data);
        mSmartRefreshLayout.finishLoadMore(0);
    }
}
