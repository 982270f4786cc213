/*
 * Shows the product-source screen: a banner, a horizontal category strip and a paged hot list, all
 * filled through ProductSourcePresenter. initData wires the back button and title, asks the
 * presenter for banner and category data and for page one of the list, then sets up the banner,
 * the list adapter and the pull-to-refresh handlers. The presenter calls back through the
 * ProductSourceView methods here. The activity reads the presenter's public page counters to
 * decide when paging stops, and its category list to decide what the strip shows. Tapping a list
 * item opens a detail screen for logged-in users, and tapping a category opens a category screen.
 */
package com.cm.wechatgroup.ui.ps;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.request.RequestOptions;
import com.cm.wechatgroup.GlideApp;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpActivity;
import com.cm.wechatgroup.retrofit.entity.LoginEntity;
import com.cm.wechatgroup.retrofit.entity.SourceClassifyEntity;
import com.cm.wechatgroup.retrofit.entity.SourceListEntity;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.ui.ps.adapter.SourceClassifyAdapter;
import com.cm.wechatgroup.ui.ps.adapter.SourceListAdapter;
import com.cm.wechatgroup.ui.ps.classify.SourceClassifyActivity;
import com.cm.wechatgroup.ui.review.s.ReviewSourceDetail;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.HItemDecoration;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.utils.UIUtils;
import com.cm.wechatgroup.utils.UpdateStatus;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：微商货源
 */
public class ProductSourceActivity extends BaseMvpActivity<ProductSourcePresenter> implements ProductSourceView {

    @BindView(R.id.back)
    LinearLayout mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.banner)
    BGABanner mBanner;
    @BindView(R.id.classify_resource)
    RecyclerView mClassifyResource;
    @BindView(R.id.resource_list)
    RecyclerView mResourceList;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefreshLayout;

    private SourceClassifyAdapter mClassifyAdapter;
    private SourceListAdapter mSourceListAdapter;
    /**
     * When null, tapping a list item only shows a login toast instead of opening the detail
     * screen.
     */
    private LoginEntity.DataBean mUserInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_product_source;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        makeIn();

        mUserInfo = CommonUtils.getUserMsg();

        mPresenter.addRxJava(RxView.clicks(mBack)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(o -> finish()));
        mTitle.setText("微商货源");
        // Banner and category data arrive together through updateBannerAndClassify, and the first
        // list page arrives through refreshHotList.
        mPresenter.obtainZipNoChange();
        mPresenter.updateHotList(UpdateStatus.REFRESH);
        initBanner();
        initHotList();
        initRefresh();
    }

    private void initRefresh() {
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // A previous refresh or load-more may have marked the footer as finished, and clearing
            // that lets paging resume from page one.
            refreshLayout.setNoMoreData(false);
            mPresenter.updateHotList(UpdateStatus.REFRESH);
        });
        // Load-more asks the presenter for the next page, and the presenter advances mPage before
        // it sends the request.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.updateHotList(UpdateStatus.LOAD_MORE));
    }

    private void initHotList() {
        mSourceListAdapter = new SourceListAdapter(R.layout.item_simple, new ArrayList<>());
        mResourceList.setAdapter(mSourceListAdapter);
        mResourceList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // position indexes the adapter's current data, so the id passed on belongs to the tapped
        // row.
        mSourceListAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mUserInfo == null) {
                ToastUtil.showShortToast("尚未登录,请先登录再查看详情");
                return;
            }
            Intent intent = new Intent(mContext, ReviewSourceDetail.class);
            intent.putExtra("pass_id", ((SourceListAdapter) adapter).getData().get(position).getId());
            intent.putExtra("user_id", mUserInfo.getUserId());
            startActivity(intent);
        });
    }

    @Override
    public ProductSourcePresenter createPresenter() {
        return new ProductSourcePresenter(this);
    }

    @Override
    public void showDialog(String msg) {
        startDialog(msg);
    }

    @Override
    public void dismissDialog() {
        cancelDialog();
    }

    private void initBanner() {
        mBanner.setAutoPlayAble(true);
        mBanner.setAdapter((banner, itemView, model, position)
                -> GlideApp.with(itemView.getContext())
                .load(model)
                .apply(new RequestOptions().dontAnimate().centerCrop())
                .into((ImageView) itemView));
    }

    @Override
    public void updateBannerAndClassify() {
        // The banner is reset on every call, and when no banners are stored splitBanner yields an
        // empty list.
        mBanner.setData(mPresenter.splitBanner(), new ArrayList<>());
        // The category strip is built only on the first call that has data, so later calls add no
        // second decoration or click listener; while mDataBeans is null the strip stays empty.
        if (mClassifyAdapter == null && mPresenter.mDataBeans != null) {
            mClassifyAdapter = new SourceClassifyAdapter(R.layout.item_source_classify, mPresenter.mDataBeans);
            mClassifyResource.setAdapter(mClassifyAdapter);
            mClassifyResource.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            mClassifyResource.addItemDecoration(new HItemDecoration());
            mClassifyAdapter.setOnItemClickListener((adapter, view, position) -> {
                SourceClassifyEntity.DataBean item = ((SourceClassifyAdapter) adapter).getData().get(position);
                Intent intent = new Intent(mContext, SourceClassifyActivity.class);
                intent.putExtra("name", item.getThirdTypeName());
                intent.putExtra("type", item.getThirdTypeCode());
                startActivity(intent);
            });
        }
    }

    @Override
    public void refreshHotList(List<SourceListEntity.DataBean.ContentBean> list) {
        // Page one of one, or zero total pages, already meets this test, so the footer shows no
        // more data straight after the refresh.
        if (mPresenter.mPage >= mPresenter.mTotalPages) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        // Set before the new data, so an empty page shows the empty-list placeholder.
        mSourceListAdapter.setEmptyView(UIUtils.placeView(mContext, UIUtils.PlaceEmpty.EMPTY_LIST));
        mSourceListAdapter.setNewData(list);
        // A zero delay closes the pull-to-refresh header at once.
        mSmartRefreshLayout.finishRefresh(0);
    }

    @Override
    public void loadMoreHotList(List<SourceListEntity.DataBean.ContentBean> list) {
        mSourceListAdapter.addData(list);
        // For example, after page 3 loads with mTotalPages 3 the footer is marked finished, while
        // at page 2 of 3 it only closes and allows another load.
        if (mPresenter.mPage >= mPresenter.mTotalPages) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMore(0);
        }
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
