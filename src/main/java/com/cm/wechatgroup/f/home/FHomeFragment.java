/*
 * Builds the home screen: a three-column group grid under a pull-to-refresh layout, with a header
 * holding an image banner, a scrolling notice row and a five-column quick-entry grid. loadData
 * asks the presenter to fetch everything at once, and the presenter calls init with the combined
 * ZipEntity, which fills the header and creates the list adapter. Pull-down and pull-up go to
 * updateGroupList, and the presenter answers with refreshList, loadMoreList or a cancel call. The
 * fragment reads the presenter's public mZipEntity, mPage and mTotalPage directly, so the banner
 * and the no-more-data checks depend on the presenter having set them first.
 */
package com.cm.wechatgroup.f.home;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.request.RequestOptions;
import com.cm.wechatgroup.GlideApp;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpFragment;
import com.cm.wechatgroup.f.home.adapter.GroupListAdapter;
import com.cm.wechatgroup.f.home.adapter.HomeGridSpacingItemDecoration;
import com.cm.wechatgroup.f.home.adapter.QuickAdapter;
import com.cm.wechatgroup.f.retrieval.g.GroupRetrievalActivity;
import com.cm.wechatgroup.f.retrieval.p.FPersonRetrievalActivity;
import com.cm.wechatgroup.f.review.g.FReviewGroupDetailActivity;
import com.cm.wechatgroup.f.search.FSearchActivity;
import com.cm.wechatgroup.retrofit.entity.GroupDetailEntity;
import com.cm.wechatgroup.retrofit.entity.LoginEntity;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.ui.web.WebActivity;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.GridSpacingItemDecoration;
import com.cm.wechatgroup.utils.ScreenUtils;
import com.cm.wechatgroup.utils.TextUtils;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.utils.UpdateStatus;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 最主要的首页的内容
 *
 */
public class FHomeFragment extends BaseMvpFragment<FHomePresenter> implements FHomeView {

    @BindView(R.id.home_recycler)
    RecyclerView mHomeRecycler;

    private View mHeaderView;
    RecyclerView mFFastRecycler;
    BGABanner mFBanner;
    MarqueeView mFMarquee;
    RelativeLayout mFRlMarquee;
    @BindView(R.id.f_search)
    LinearLayout mSearch;

    @BindView(R.id.f_smart)
    SmartRefreshLayout mRefreshLayout;

    private LoginEntity.DataBean mUserInfo;

    public static FHomeFragment newInstance() {
        return new FHomeFragment();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fake_home_fragment;
    }

    @Override
    public FHomePresenter createPresenter() {
        return new FHomePresenter(this);
    }

    @Override
    public void initView() {
        // Inflated with no parent and never added to the fragment layout directly; it reaches the
        // screen only as the list adapter's header in initGroupListAdapter, so its child views are
        // looked up here by hand rather than bound by id.
        mHeaderView = LayoutInflater.from(mContext).inflate(R.layout.fake_view_home_header, null);
        mFBanner = mHeaderView.findViewById(R.id.f_banner);
        mFFastRecycler = mHeaderView.findViewById(R.id.f_fast_recycler);
        mFMarquee = mHeaderView.findViewById(R.id.f_marquee);
        mFRlMarquee = mHeaderView.findViewById(R.id.f_rl_marquee);

        // The click subscription is handed to the presenter's addRxJava alongside its network
        // subscriptions.
        mPresenter.addRxJava(RxView.clicks(mSearch).compose(RxSchedulerHelper.view_main(1))
                .subscribe(v -> startActivity(new Intent(mContext, FSearchActivity.class))));
        initSmartRefresh();
    }

    /**
     * 初始化刷新组件
     */
    private void initSmartRefresh() {
        // Clearing the no-more-data flag lets load-more fire again after an earlier page reached
        // the end; the presenter resets its page to 1.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mRefreshLayout.setNoMoreData(false);
            mPresenter.updateGroupList(UpdateStatus.REFRESH);
        });
        // The presenter advances its page before requesting and steps it back if the request
        // fails.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPresenter.updateGroupList(UpdateStatus.LOAD_MORE);
        });

    }

    @Override
    protected void loadData() {
        mPresenter.init();
    }

    @Override
    public void showDialog(String msg) {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void init(ZipEntity entity) {
        // The presenter only calls this with its stored mZipEntity after a fully successful load,
        // so a null entity just leaves the screen as it is.
        if (entity != null) {
            mLoadService.showSuccess();
            // initBanner reads the presenter's mZipEntity rather than the argument; it is the same
            // object, assigned before this call.
            initBanner();
            // 初始化轮播
            initMarquee(entity.getNotice());
            // 初始化快速查询
            initQuick(entity);
            // 加载归组好的群列表
            initGroupListAdapter(entity);
        }
    }

    private QuickAdapter mQuickAdapter;

    /**
     * 初始化快速查询
     *
     * @param entity
     */
    private void initQuick(ZipEntity entity) {
        // Quick entries come from the group-type list, laid out five per row.
        mQuickAdapter = new QuickAdapter(R.layout.grid_resident_icon, entity.getTypes());
        mFFastRecycler.setAdapter(mQuickAdapter);
        mFFastRecycler.setLayoutManager(new GridLayoutManager(mContext, 5));
        mFFastRecycler.addItemDecoration(new GridSpacingItemDecoration(5, 40, false));
        mQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            // Position 4 is the fifth cell, the last one of the first row; it opens the person
            // search instead of a group search by type, whatever type the data holds there.
            if (position == 4) {
                intent.setClass(mContext, FPersonRetrievalActivity.class);
            } else {
                // Other cells pass the clicked type's code and name to the group search.
                intent.putExtra("type", mQuickAdapter.getData().get(position).getTypeCode());
                intent.putExtra("name", mQuickAdapter.getData().get(position).getTypeName());
                intent.setClass(mContext, GroupRetrievalActivity.class);
            }
            startActivity(intent);
        });
    }

    private void initMarquee(List<String> notices) {
        // An empty notice list hides the whole notice row; otherwise the list scrolls with the
        // given enter and exit animations.
        if (notices.isEmpty()) {
            mFRlMarquee.setVisibility(View.GONE);
        } else {
            mFRlMarquee.setVisibility(View.VISIBLE);
            mFMarquee.startWithList(notices, R.anim.anim_bottom_in, R.anim.anim_top_out);
            mFMarquee.startFlipping();
        }
    }

    private GroupListAdapter mGroupListAdapter;

    /**
     * 初始化归组好的群列表
     *
     * @param entity
     */
    private void initGroupListAdapter(ZipEntity entity) {
        // 高度可以根据屏幕自适应
        mGroupListAdapter = new GroupListAdapter(R.layout.recycler_group_item, entity.getDetails(), ScreenUtils.dp2px(mContext, 95),
                entity.getAllTypes());
        // The header scrolls together with the group grid as part of this adapter.
        mGroupListAdapter.setHeaderView(mHeaderView);
        // An empty first page marks the list as finished so pulling up does not request page 2.
        if (entity.getDetails().isEmpty()) {
            mRefreshLayout.setNoMoreData(true);
        }
        // Three groups per row; the spacing decoration also receives the adapter.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mHomeRecycler.setLayoutManager(gridLayoutManager);
        // 进行格式化
        mHomeRecycler.addItemDecoration(new HomeGridSpacingItemDecoration(3, ScreenUtils.dp2px(mContext, 11), true, mGroupListAdapter));
        mHomeRecycler.setAdapter(mGroupListAdapter);
        mGroupListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 进入群详情
            mUserInfo = CommonUtils.getUserMsg();
            // Login is checked at click time, not at setup, so a user who signs in later can open
            // details without reloading the list.
            if (mUserInfo == null) {
                ToastUtil.showShortToast("尚未登录,请先进行登录");
                return;
            }
            Intent intent = new Intent(mContext, FReviewGroupDetailActivity.class);
            intent.putExtra("user_id", mUserInfo.getUserId());
            // The clicked group's id is sent together with the current user's id.
            intent.putExtra("pass_id", mGroupListAdapter.getData().get(position).getId());
            startActivity(intent);
        });
    }

    /**
     * 加载轮播图
     */
    private void initBanner() {
        // 设置自动播放
        mFBanner.setAutoPlayAble(true);
        // 设置适配器
        mFBanner.setAdapter((BGABanner.Adapter<ImageView, String>) (banner, view, model, position) -> {
            // Each banner model is an image URL from splitBanner, center-cropped without a fade.
            GlideApp.with(view.getContext()).load(model).apply(new RequestOptions().dontAnimate().centerCrop()).into(view);
        });
        // 设置点击跳转
        mFBanner.setDelegate((banner, itemView, model, position) -> {
            // The click position indexes the presenter's banner list directly; this matches
            // because splitBanner keeps the same order and length.
            String url = mPresenter.mZipEntity.getBanners().get(position).getJumpUrl();
            // A banner with no jump URL does nothing when tapped.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            Intent intent = new Intent(mContext, WebActivity.class);
            intent.putExtra("URL", url);
            startActivity(intent);
        });
        mFBanner.setData(mPresenter.splitBanner(mPresenter.mZipEntity.getBanners()), new ArrayList<>());
    }

    /**
     * 加载第一页
     *
     * @param groups
     */
    @Override
    public void refreshList(List<GroupDetailEntity.DataBean.ContentBean> groups) {
        // If the first full load never succeeded there is no adapter yet, so a refresh reruns the
        // whole home load instead of replacing the list.
        if (mGroupListAdapter == null) {
            mPresenter.init();
        } else {
            // mTotalPage was just updated from this response; for example with mPage 1 and
            // mTotalPage 1 the footer is marked as having no more data.
            if (mPresenter.mPage >= mPresenter.mTotalPage) {
                mRefreshLayout.setNoMoreData(true);
            }
            mGroupListAdapter.setNewData(groups);
        }
        // The refresh header is closed on both paths with no delay.
        mRefreshLayout.finishRefresh(0);
    }

    /**
     * 加载第N页
     *
     * @param groups
     */
    @Override
    public void loadMoreList(List<GroupDetailEntity.DataBean.ContentBean> groups) {
        if (mGroupListAdapter == null) {
            mPresenter.init();
        } else {
            // With mPage 3 and mTotalPage 3 this page is the last one, so later pull-ups stop.
            if (mPresenter.mPage >= mPresenter.mTotalPage) {
                mRefreshLayout.setNoMoreData(true);
            }
            // Appends to the existing items rather than replacing them.
            mGroupListAdapter.addData(groups);
        }
        mRefreshLayout.finishLoadMore(0);
    }

    /**
     * Called by the presenter after a failed request so the indicator stops without new data.
     */
    @Override
    public void cancelRefresh() {
        mRefreshLayout.finishRefresh(0);
    }

    @Override
    public void cancelLoadMore() {
        mRefreshLayout.finishLoadMore(0);
    }
}
