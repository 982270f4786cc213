/*
 * Drives the home screen, which has a banner, a button grid, a same-city strip and a tabbed, paged
 * group list, all filled from data held by HomePresenter. initView wires clicks, pull-to-refresh
 * and the app-bar listener. loadData starts location, home-info and hot-city requests, and the
 * presenter answers through updateLocation, updateViews, updateSameCity, setNewSameCityData and
 * the list callbacks. Adapters are built once and share presenter lists (mTabTitle, mGroupList,
 * same-city details), so later updates refill those lists and notify. mTypeCode links the selected
 * tab to refresh and load-more requests.
 */
package com.cm.wechatgroup.ui.home;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.request.RequestOptions;
import com.cm.wechatgroup.Config;
import com.cm.wechatgroup.GlideApp;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpFragment;
import com.cm.wechatgroup.event.AllEvent;
import com.cm.wechatgroup.retrofit.entity.GroupListEntity;
import com.cm.wechatgroup.retrofit.entity.HomeInfoEntity;
import com.cm.wechatgroup.retrofit.entity.LoginEntity;
import com.cm.wechatgroup.retrofit.entity.SameCityEntity;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.ui.home.adapter.GroupListAdapter;
import com.cm.wechatgroup.ui.home.adapter.SameCityAdapter;
import com.cm.wechatgroup.ui.home.adapter.SimpleGridAdapter;
import com.cm.wechatgroup.ui.mn.MpNumberActivity;
import com.cm.wechatgroup.ui.more.MoreNearActivity;
import com.cm.wechatgroup.ui.mp.MinProgramActivity;
import com.cm.wechatgroup.ui.pn.PersonNumberActivity;
import com.cm.wechatgroup.ui.ps.ProductSourceActivity;
import com.cm.wechatgroup.ui.review.g.ReviewGroupActivity;
import com.cm.wechatgroup.ui.search.SearchActivity;
import com.cm.wechatgroup.ui.sg.SecondGroupActivity;
import com.cm.wechatgroup.ui.web.WebActivity;
import com.cm.wechatgroup.ui.wg.WechatGroupActivity;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.DbUtils;
import com.cm.wechatgroup.utils.EventBusUtil;
import com.cm.wechatgroup.utils.HItemDecoration;
import com.cm.wechatgroup.utils.ScreenUtils;
import com.cm.wechatgroup.utils.TextUtils;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.utils.UpdateStatus;
import com.cm.wechatgroup.view.MyGridView;
import com.jakewharton.rxbinding2.view.RxView;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * @Description F_home
 */
public class HomeFragment extends BaseMvpFragment<HomePresenter> implements HomeView, AppBarLayout.OnOffsetChangedListener {

    @BindView(R.id.bar_location)
    TextView mBarLocation;
    @BindView(R.id.bar_msg)
    ImageView mBarMsg;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.banner)
    BGABanner mBanner;
    @BindView(R.id.simple_grid)
    MyGridView mGridView;
    @BindView(R.id.hot_group)
    TextView mHotGroup;
    @BindView(R.id.simple_ad)
    ImageView mAD;
    @BindView(R.id.indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.more)
    TextView mMore;
    @BindView(R.id.recycle_hot)
    RecyclerView mSameCityRecycler;
    @BindView(R.id.recycle_simple)
    RecyclerView mRecycleSimple;
    @BindView(R.id.smart)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.bottom_search)
    RelativeLayout mBottomSearch;
    @BindView(R.id.near_group)
    RelativeLayout mSameCity;
    @BindView(R.id.bg_content)
    LinearLayout mContent;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    int mSelectedTab = 0;
    /**
     * Both toolbars come from included layouts looked up in initView, and onOffsetChanged shows
     * exactly one of them.
     */
    private View toolbarClose;
    private View toolbarOpen;

    private SimpleGridAdapter mSimpleGridAdapter;
    SameCityAdapter mSameCityAdapter;
    /**
     * Stays null until the first updateViews, which creates it and takes the first tab's type code
     * at the same time.
     */
    CommonNavigator commonNavigator;
    private GroupListAdapter mGroupListAdapter;
    /**
     * Read in initView and read again on each list item click, so a click always sees the
     * currently stored user.
     */
    private LoginEntity.DataBean mUserInfo;
    /**
     * Passed to networkData; true only on the first loadData when no search keyword is cached.
     */
    private boolean isFirstLoad = true;
    /**
     * Type code of the selected tab; empty until updateViews runs, and used by refresh and
     * load-more requests.
     */
    private String mTypeCode = "";
    /**
     * Last non-empty location from updateLocation, offered as the located city in the picker.
     */
    private String mLocatedCity = "";
    /**
     * Set after the first updateViews so the banner, grid, tabs and list adapter are set up only
     * once.
     */
    private boolean isInit = false;

    public HomeFragment() {
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public void initView() {
        // These two views are not ButterKnife-bound, so they are found by hand under the root
        // view.
        toolbarOpen = mRootView.findViewById(R.id.include_toolbar_open);
        toolbarClose = mRootView.findViewById(R.id.include_toolbar_close);
        mUserInfo = CommonUtils.getUserMsg();
        // Both click streams are handed to the presenter through addRxJava rather than kept here.
        mPresenter.addRxJava(RxView.clicks(mBottomSearch).compose(RxSchedulerHelper.view_main(1)).subscribe(o ->
                startActivity(new Intent(mContext, SearchActivity.class))));
        mPresenter.addRxJava(RxView.clicks(mBarLocation).compose(RxSchedulerHelper.view_main(1)).subscribe(o ->
                showPicker()));
        initSmartRefresh();
        mAppBarLayout.addOnOffsetChangedListener(this);
    }

    /**
     * Opens the city picker with the presenter's hot cities and the last located city, whose name
     * is empty until a location arrives.
     */
    private void showPicker() {
        CityPicker.getInstance()
                .setFragmentManager(getFragmentManager())
                .enableAnimation(true)
                .setAnimationStyle(R.style.CustomTheme)
                .setHotCities(mPresenter.mHotCities)
                .setLocatedCity(new LocatedCity(mLocatedCity, "", ""))
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City city) {
                        // A pick with no city changes neither the bar text nor the same-city list.
                        if (city == null) {
                            return;
                        }
                        String in_city = TextUtils.dealNoInCity(city.getName());
                        mBarLocation.setText(in_city);
                        // A manual pick refreshes the same-city list, with the flag telling whether
                        // the adapter already exists.
                        mPresenter.updateSameCity(in_city, mSameCityAdapter != null);
                    }

                    @Override
                    public void onLocate() {
                    }
                })
                .show();
    }

    /**
     * Refresh and load more both request the group list for mTypeCode, differing only in the
     * UpdateStatus passed.
     */
    private void initSmartRefresh() {
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // A pull-to-refresh only ends the spinner until a type code has been taken from the first tab.
            if (!TextUtils.isEmpty(mTypeCode)) {
                // Clears a no-more-data state left by an earlier last page, so the footer can load
                // again after the refresh.
                mSmartRefreshLayout.setNoMoreData(false);
                mPresenter.obtainGroupList(UpdateStatus.REFRESH, mTypeCode);
            } else {
                mSmartRefreshLayout.finishRefresh(0);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.obtainGroupList(UpdateStatus.LOAD_MORE, mTypeCode));
    }

    //实现的是切换列表
    private void initTab() {

        // getCount reads mPresenter.mTabTitle on each call, so updateViews can refill that list
        // and call notifyDataSetChanged on the navigator.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mPresenter.mTabTitle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.text_content));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.tab_selected_color));
                colorTransitionPagerTitleView.setText(mPresenter.mTabTitle.get(position));
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                colorTransitionPagerTitleView.setOnClickListener(v -> {
                    // With no ViewPager behind the indicator, the click itself marks the tab
                    // selected and moves the line there with a zero scroll offset. It then resets
                    // no-more-data and refreshes the list for the tab's type code.
                    mSelectedTab = position;
                    commonNavigator.onPageSelected(position);
                    commonNavigator.onPageScrolled(position, 0, 0);
                    mSmartRefreshLayout.setNoMoreData(false);
                    // The type code is taken by position, so the titles in mTabTitle must be in
                    // the same order as the entries of getIndexBottomTab.
                    mTypeCode = mPresenter.getInfoData().getIndexBottomTab().getIndexBottomTab().get(position).getThirdTypeCode();
                    mPresenter.obtainGroupList(UpdateStatus.REFRESH, mTypeCode);
                });
                return colorTransitionPagerTitleView;
            }


            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setLineHeight(3);
                linePagerIndicator.setLineWidth(ScreenUtils.px2dp(mContext, 31));
                linePagerIndicator.setBackgroundColor(getResources().getColor(R.color.white));
                linePagerIndicator.setColors(getResources().getColor(R.color.tab_selected_color));
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return linePagerIndicator;
            }
        });

        mMagicIndicator.setNavigator(commonNavigator);

    }

    /**
     * Order: start GPS, then decide the first-load flag, then request home data and hot cities.
     * For example, the first call with no cached search keyword calls networkData(true); a cached
     * keyword or any later call gives networkData(false).
     */
    @Override
    protected void loadData() {
        mPresenter.initGps();

        String inputSearchKeyWord = DbUtils.getCachedContent(Config.CommonDesc.SEARCH_COMPONENT.name());
        if (!TextUtils.isEmpty(inputSearchKeyWord)) {
            isFirstLoad = false;
        }
        mPresenter.networkData(isFirstLoad);
        mPresenter.searchHotCity();
        isFirstLoad = false;
    }

    public static final HomeFragment newInstance() {
        return new HomeFragment();
    }


    /**
     * The banner plays only while the fragment is visible and stops when it is hidden.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            mBanner.startAutoPlay();
        } else {
            mBanner.stopAutoPlay();
        }
    }

    @Override
    public void updateLocation(String locate) {
        // The bar text is set even for an empty location, but only a non-empty one is kept and
        // triggers a same-city update.
        mBarLocation.setText(locate);
        if (TextUtils.isEmpty(locate)) return;
        mLocatedCity = locate;
        // This flag tells the presenter whether the same-city adapter already exists.
        boolean hasSameCityAdapter = false;
        if (mSameCityAdapter != null) {
            hasSameCityAdapter = true;
        }
        mPresenter.updateSameCity(locate, hasSameCityAdapter);
    }

    @Override
    public void updateViews(HomeInfoEntity.DataBean data, boolean isNetWork) {
        // On the first call, entry 0 of the bottom tab list supplies the default type code, so
        // that list must not be empty then.
        if (commonNavigator == null) {
            commonNavigator = new CommonNavigator(mContext);
            mTypeCode = data.getIndexBottomTab().getIndexBottomTab().get(0).getThirdTypeCode();
        }

        //不重复初始化
        if (!isInit) {
            initBanner();
            initClassifyAdapter();
            initTab();
            initGroupListAdapter();
            isInit = true;
        } else {
            // Later calls only notify the grid adapter, which was built from the presenter's
            // button list on the first call.
            mSimpleGridAdapter.notifyDataSetChanged();
        }

        mTvSearch.setText("试试搜: " + data.getTrySearch().getSearchKey());
        // Banner images are reset only for data that came from the network; the empty second list
        // gives no tip texts.
        if (isNetWork) {
            mBanner.setData(mPresenter.splitBanner(data.getTopRotateMap()), new ArrayList());
        }

        GlideApp.with(mContext).load(data.getMiddlePartAd().getPicUrl()).into(mAD);
        // The title list is refilled in place, keeping the object the navigator adapter reads, and
        // the navigator is then told to redraw.
        mPresenter.mTabTitle.clear();
        mPresenter.mTabTitle.addAll(mPresenter.splitTab(data.getIndexBottomTab()));
        commonNavigator.notifyDataSetChanged();

        // Every call reloads the list for the first tab's type code.
        if (data.getIndexBottomTab() != null) {
            mPresenter.obtainGroupList(UpdateStatus.REFRESH, data.getIndexBottomTab().getIndexBottomTab().get(0).getThirdTypeCode());
        }
    }


    /**
     * The adapter is backed by the presenter's mGroupList, and its item click opens the review
     * screen only for a logged-in user.
     */
    private void initGroupListAdapter() {
        mGroupListAdapter = new GroupListAdapter(R.layout.item_simple, mPresenter.mGroupList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mGroupListAdapter.setEnableLoadMore(true);
        mRecycleSimple.setAdapter(mGroupListAdapter);
        mRecycleSimple.setLayoutManager(linearLayoutManager);
        mGroupListAdapter.setOnItemClickListener((adapter, view, i) -> {
            // User info is read again here; a null user and a user id of 0 both count as not
            // logged in and only show a toast.
            mUserInfo = CommonUtils.getUserMsg();
            if (mUserInfo == null) {
                ToastUtil.showShortToast("您尚未登录,请先登录再进行详情查看");
                return;
            }
            if (mUserInfo.getUserId() == 0) {
                ToastUtil.showShortToast("您尚未登录,请先登录再进行详情查看");
                return;
            }
            Intent intent = new Intent(mContext, ReviewGroupActivity.class);
            // The review screen receives the clicked item's id as pass_id and the current user id
            // as user_id.
            intent.putExtra("pass_id", ((GroupListAdapter) adapter).getData().get(i).getId());
            intent.putExtra("user_id", mUserInfo.getUserId());
            startActivity(intent);
        });
    }

    /**
     * Sets the section header from the presenter's same-city data, makes the More button open
     * MoreNearActivity with the bar's city name, and builds or refreshes the strip adapter.
     */
    @Override
    public void updateSameCity() {
        mHotGroup.setText(mPresenter.mSameCityData.getTitile());
        mMore.setText(mPresenter.mSameCityData.getDescription());
        mPresenter.addRxJava(RxView.clicks(mMore).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> {
            Intent intent = new Intent(mContext, MoreNearActivity.class);
            // Nothing opens when the location bar is empty, since there is no city to pass as
            // data.
            String in_city = mBarLocation.getText().toString();
            if (!TextUtils.isEmpty(in_city)) {
                intent.putExtra("data", in_city);
                startActivity(intent);
            }
        }));
        initSameCityAdapter();
    }

    /**
     * Hides the same-city section for an empty list and shows it otherwise; mSameCityAdapter must
     * already exist here.
     */
    @Override
    public void setNewSameCityData(List<SameCityEntity.DataBean.DetailsBean> newData) {
        if (newData.isEmpty()) {
            mSameCity.setVisibility(View.GONE);
        } else {
            mSameCity.setVisibility(View.VISIBLE);
        }
        mSameCityAdapter.setNewData(newData);
    }

    /**
     * Reads the presenter's page counters to end paging: with currentPage 3 and totalPage 3 the
     * footer is set to no more data. The list is then replaced and the refresh header stops.
     */
    @Override
    public void listForNewData(List<GroupListEntity.DataBean.ContentBean> newData) {

        if (mPresenter.currentPage >= mPresenter.totalPage) {
            mSmartRefreshLayout.setNoMoreData(true);
        }
        mGroupListAdapter.setNewData(newData);
        mSmartRefreshLayout.finishRefresh(0);
    }

    /**
     * Same page check as listForNewData, but the items are appended and the load-more footer is
     * stopped.
     */
    @Override
    public void listForLoadMore(List<GroupListEntity.DataBean.ContentBean> newData) {
        if (mPresenter.currentPage >= mPresenter.totalPage) {
            mSmartRefreshLayout.setNoMoreData(true);
        }
        mGroupListAdapter.addData(newData);
        mSmartRefreshLayout.finishLoadMore(0);
    }

    /**
     * The adapter is created only when the presenter's same-city details are non-null and
     * non-empty; otherwise it stays null and the next call tries again. Once it exists, later
     * calls only notify it, so the item decoration and click listener are added once.
     */
    private void initSameCityAdapter() {
        if (mSameCityAdapter == null) {
            if (mPresenter.mSameCityData.getDetails() != null && !mPresenter.mSameCityData.getDetails().isEmpty()) {
                mSameCity.setVisibility(View.VISIBLE);
                mSameCityAdapter = new SameCityAdapter(R.layout.item_hot, mPresenter.mSameCityData.getDetails());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                mSameCityRecycler.setAdapter(mSameCityAdapter);
                mSameCityRecycler.setLayoutManager(linearLayoutManager);
                mSameCityRecycler.addItemDecoration(new HItemDecoration());
                mSameCityAdapter.setOnItemClickListener((adapter, view, i) -> {
                    mUserInfo = CommonUtils.getUserMsg();
                    if (mUserInfo == null) {
                        ToastUtil.showShortToast("您尚未登录,请先登录再进行详情查看");
                        return;
                    }
                    if (mUserInfo.getUserId() == 0) {
                        ToastUtil.showShortToast("您尚未登录,请先登录再进行详情查看");
                        return;
                    }

                    Intent intent = new Intent(mContext, ReviewGroupActivity.class);
                    intent.putExtra("pass_id", ((SameCityAdapter) adapter).getData().get(i).getId());
                    intent.putExtra("user_id", mUserInfo.getUserId());
                    startActivity(intent);
                });
            }
        } else {
            mSameCityAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each banner model is loaded into its ImageView by Glide with center crop and no animation.
     */
    private void initBanner() {
        mBanner.setAutoPlayAble(true);
        // 2.为BGABanner设置适配器
        mBanner.setAdapter((banner, itemView, model, position) -> GlideApp.with(itemView.getContext())
                .load(model)
                .apply(new RequestOptions()
                        .dontAnimate()
                        .centerCrop())
                .into((ImageView) itemView));

        // 3.为BGABanner设置代理
        mBanner.setDelegate((banner, itemView, model, position) -> {
            // A click looks up the jump URL at the same position in the presenter's banner list.
            // An empty URL does nothing, and any exception during lookup or launch is logged and
            // swallowed.
            try {
                String jumpUrl = mPresenter.getInfoData().getTopRotateMap().getTopRotateMapList().get(position).getJumpUrl();
                if (TextUtils.isEmpty(jumpUrl)) {
                    return;
                }
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("URL", jumpUrl);
                startActivity(intent);
            } catch (Exception e) {
                Logger.i("Ex =" + e.getMessage());
            }
        });
    }

    /**
     * Builds the button grid from the presenter's button list and routes each click by the
     * button's action string.
     */
    private void initClassifyAdapter() {
        mSimpleGridAdapter = new SimpleGridAdapter(mContext, mPresenter.getInfoData().getButtonGroup().getButtonGroup());
        mGridView.setAdapter(mSimpleGridAdapter);
        mGridView.setOnItemClickListener((parent, view, position, id) -> {
            String action = mPresenter.getInfoData().getButtonGroup().getButtonGroup().get(position).getAction();
            Intent intent = new Intent();
            // Each known action picks the target activity; SECOND_GROUP also passes the button's
            // type code as type.
            if (action.equals("WECHAT_GROUP")) {
                intent.setClass(mContext, WechatGroupActivity.class);
            } else if (action.equals("PERSON_NUMBER")) {
                intent.setClass(mContext, PersonNumberActivity.class);
            } else if (action.equals("PRODUCT_SOURCE")) {
                intent.setClass(mContext, ProductSourceActivity.class);
            } else if (action.equals("MP_NUMBER")) {
                intent.setClass(mContext, MpNumberActivity.class);
            } else if (action.equals("MINI_PROGRAM")) {
                intent.setClass(mContext, MinProgramActivity.class);
            } else if (action.equals("SECOND_GROUP")) {
                intent.setClass(mContext, SecondGroupActivity.class);
                intent.putExtra("type", mPresenter.getInfoData().getButtonGroup().getButtonGroup().get(position).getTypeCode());
            } else if (action.equals("ALL")) {
                // ALL starts no activity and only posts an AllEvent through EventBusUtil.
                EventBusUtil.post(new AllEvent());
                return;
            }
            startActivity(intent);

        });

    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // i is 0 when the bar is fully expanded and grows negative as it collapses. With a total
        // scroll range of 400, offsets down to -200 show the open toolbar, and anything past that
        // shows the closed one.
        if (Math.abs(i) <= appBarLayout.getTotalScrollRange() / 2) {
            toolbarOpen.setVisibility(View.VISIBLE);
            toolbarClose.setVisibility(View.GONE);
        } else {
            toolbarClose.setVisibility(View.VISIBLE);
            toolbarOpen.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDialog(String msg) {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void sign(int userId) {

    }

    /**
     * Stops the refresh header, or in cancelLoadMore the load-more footer, at once without
     * touching the list data.
     */
    @Override
    public void cancelRefresh() {
        mSmartRefreshLayout.finishRefresh(0);
    }

    @Override
    public void cancelLoadMore() {
        mSmartRefreshLayout.finishLoadMore(0);
    }
}
