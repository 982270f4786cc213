/*
 * Shows one paged list of the user's entries: "release" in the type extra selects the
 * released-items list, and any other value selects the collections list with delete. initData
 * picks the adapter, wires row taps, the back button and the refresh and load-more handlers, then
 * asks the presenter for page one. The presenter calls back updateInfo for a refresh, loadMoreInfo
 * for a further page, cancelRefresh or cancelLoadMore on failure, and cancelSuccess after a
 * collection is cancelled. The footer shows no more data once the presenter's mPage reaches
 * mTotalPage.
 */
package com.cm.wechatgroup.ui.self;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpActivity;
import com.cm.wechatgroup.retrofit.entity.InfoEntity;
import com.cm.wechatgroup.retrofit.entity.LoginEntity;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.ui.review.g.ReviewGroupActivity;
import com.cm.wechatgroup.ui.review.m.MPDetailActivity;
import com.cm.wechatgroup.ui.review.n.MNDetailActivity;
import com.cm.wechatgroup.ui.review.p.ReviewPersonActivity;
import com.cm.wechatgroup.ui.review.s.ReviewSourceDetail;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.UIUtils;
import com.cm.wechatgroup.utils.UpdateStatus;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表页-列表类型：
 * "MP_NUMBER" 公众号
 * "MINI_PROGRAM" 小程序
 * "PERSON_NUMBER" 个人号
 * "WECHAT_GROUP" 微信群
 * "PRODUCT_SOURCE" 货源
 * 我的发布 我的收藏list
 */
public class SelfInfoActivity extends BaseMvpActivity<SelfInfoPresenter> implements SelfInfoView {

    /**
     * Holds the type extra read in initData; each later branch compares it with "release" to pick
     * the live adapter, so only one of the two adapter fields is ever set.
     */
    public String mIntentType = "";
    @BindView(R.id.bar_back)
    RelativeLayout mBarBack;
    @BindView(R.id.bar_title)
    TextView mBarTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.smart)
    SmartRefreshLayout mSmart;

    private CollectedAdapter mCollectedAdapter;
    private ReleaseAdapter mReleaseAdapter;
    /**
     * Logged-in user from CommonUtils; its user id goes with every list request and to the detail
     * screens.
     */
    private LoginEntity.DataBean mUserInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_self_info;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        mUserInfo = CommonUtils.getUserMsg();
        mIntentType = getIntent().getStringExtra("type");
        if (mIntentType.equals("release")) {
            mBarTitle.setText("我的发布");
            mReleaseAdapter = new ReleaseAdapter(R.layout.item_info_normal, new ArrayList<>());
            mRecycler.setAdapter(mReleaseAdapter);

            // The adapter's own list is read at click time, so the index points into the data
            // currently shown.
            mReleaseAdapter.setOnItemClickListener((view, position) -> clickEvent(position,mReleaseAdapter.getData()));
        } else {
            mBarTitle.setText("我的收藏");
            mCollectedAdapter = new CollectedAdapter(R.layout.item_info_delected, new ArrayList<>());
            mRecycler.setAdapter(mCollectedAdapter);

            mCollectedAdapter.setOnItemClickListener((view, position) -> clickEvent(position,mCollectedAdapter.getData()));
            // Deleting only sends the request. The row is removed in cancelSuccess, once the
            // server answers with code 0; it is found then by its collection id, as rows may have
            // moved since the click.
            mCollectedAdapter.setOnDeleteItem((view, position) -> {
                if (mUserInfo != null) {
                    mPresenter.cancelCollected(mUserInfo.getUserId(), mCollectedAdapter.getData().get(position).getId());
                }
            });
        }

        // The back button closes the screen; its subscription is handed to the presenter to hold.
        mPresenter.addRxJava(RxView.clicks(mBarBack).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> finish()));

        mRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecycler.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));

        initSmart();
        // The first load uses REFRESH so the presenter starts from page 1.
        mPresenter.obtainInfo(mIntentType,UpdateStatus.REFRESH,mUserInfo.getUserId());
    }

    /**
     * Opens the detail screen matching the entry's firstTypeCode, passing its contentId and the
     * user's id. Nothing happens when no user is loaded or the code matches no case. Extra keys
     * differ per screen: MP_NUMBER sends the content id as "data" and the user id as "pass_id",
     * MINI_PROGRAM uses "data_id" and "user_id", and the rest use "pass_id" and "user_id".
     */
    private void clickEvent(int position,List<InfoEntity.DataBean.ContentBean> list) {
        if (mUserInfo == null) return;
        String firstTypeCode = list.get(position).getFirstTypeCode();
        int contentId = list.get(position).getContentId();
        Intent intent = new Intent();
        switch (firstTypeCode) {
            case "WECHAT_GROUP":
                intent.setClass(mContext, ReviewGroupActivity.class);
                intent.putExtra("pass_id", contentId);
                intent.putExtra("user_id", mUserInfo.getUserId());
                startActivity(intent);
                break;
            case "PERSON_NUMBER":// 微信号
                intent.setClass(mContext, ReviewPersonActivity.class);
                intent.putExtra("pass_id", contentId);
                intent.putExtra("user_id", mUserInfo.getUserId());
                startActivity(intent);
                break;
            case "PRODUCT_SOURCE":// 货源
                intent.setClass(mContext, ReviewSourceDetail.class);
                intent.putExtra("pass_id", contentId);
                intent.putExtra("user_id", mUserInfo.getUserId());
                startActivity(intent);
                break;
            case "MP_NUMBER":// 公众号
                intent.setClass(mContext, MNDetailActivity.class);
                intent.putExtra("data", contentId);
                intent.putExtra("pass_id", mUserInfo.getUserId());
                startActivity(intent);
                break;
            case "MINI_PROGRAM":// 小程序
                intent.setClass(mContext, MPDetailActivity.class);
                intent.putExtra("data_id", contentId);
                intent.putExtra("user_id", mUserInfo.getUserId());
                startActivity(intent);
                break;
        }
    }

    /**
     * A pull-down clears the no-more-data flag before reloading page one, so load-more works again
     * after the list was exhausted.
     */
    private void initSmart() {
        mSmart.setOnRefreshListener(refreshLayout -> {
            mSmart.setNoMoreData(false);
            mPresenter.obtainInfo(mIntentType,UpdateStatus.REFRESH,mUserInfo.getUserId());
        });

        mSmart.setOnLoadMoreListener(refreshLayout -> mPresenter.obtainInfo(mIntentType,UpdateStatus.LOAD_MORE,mUserInfo.getUserId()));
    }

    @Override
    public SelfInfoPresenter createPresenter() {
        return new SelfInfoPresenter(this);
    }

    @Override
    public void showDialog(String text) {

    }

    @Override
    public void dismissDialog() {

    }

    /**
     * Replaces the rows with a fresh first page; the empty view set here shows a placeholder when
     * the list is empty. Example: with mPage 1 and mTotalPage 1 the footer closes at once, and
     * with mTotalPage 0 (no results) as well, since 1 >= 0.
     */
    @Override
    public void updateInfo(List<InfoEntity.DataBean.ContentBean> list) {
        if (mIntentType.equals("release")) {
            mReleaseAdapter.setNewData(list);
            mReleaseAdapter.setEmptyView(UIUtils.placeView(mContext, UIUtils.PlaceEmpty.EMPTY_RELEASE));
        } else {
            mCollectedAdapter.setNewData(list);
            mCollectedAdapter.setEmptyView(UIUtils.placeView(mContext, UIUtils.PlaceEmpty.EMPTY_COLLECT));
        }

        if (mPresenter.mPage >= mPresenter.mTotalPage) {
            mSmart.finishLoadMoreWithNoMoreData();
        }
        mSmart.finishRefresh(0);
    }

    /**
     * Appends rows. Example: after page 3 of 3, mPage 3 >= mTotalPage 3, so the footer shows no
     * more data; otherwise it just stops loading.
     */
    @Override
    public void loadMoreInfo(List<InfoEntity.DataBean.ContentBean> list) {
        if (mIntentType.equals("release")) {
            mReleaseAdapter.addData(list);
        } else {
            mCollectedAdapter.addData(list);
        }

        if (mPresenter.mPage >= mPresenter.mTotalPage) {
            mSmart.finishLoadMoreWithNoMoreData();
        } else {
            mSmart.finishLoadMore(0);
        }
    }

    /**
     * Scans for the first row whose id matches and removes it; nothing is removed if that row is
     * no longer in the list, for example after a refresh.
     */
    @Override
    public void cancelSuccess(int collectionId) {
        for (int i = 0; i < mCollectedAdapter.getData().size(); i++) {
            if (mCollectedAdapter.getData().get(i).getId() == collectionId) {
                mCollectedAdapter.deletePosition(i);
                return;
            }
        }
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
