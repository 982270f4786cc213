/*
 * Home screen fragment that shows a pull-to-refresh list of groups under three header views: a
 * banner with a quick-button grid and an ad image, a same-city strip, and a tab row that picks
 * which group type the list shows. loadData asks the presenter for a GPS location, the home info
 * and the hot cities. The presenter then calls back through HomeView: updateViews, updateLocation,
 * updateSameCity, setNewSameCityData, and listForNewData or listForLoadMore. The headers and
 * adapters are built once, on the first updateViews, so any callback that needs them checks isInit
 * or waits for that call. Lists and tab titles live in presenter fields that the adapters read
 * directly.
 */
package com.cm.wechatgroup.ui.home;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.request.RequestOptions;
import com.cm.wechatgroup.Config;
import com.cm.wechatgroup.GlideApp;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpFragment;
import com.cm.wechatgroup.retrofit.entity.GroupListEntity;
import com.cm.wechatgroup.retrofit.entity.HomeInfoEntity;
import com.cm.wechatgroup.retrofit.entity.LoginEntity;
import com.cm.wechatgroup.retrofit.entity.SameCityEntity;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.ui.classification.ClassifyActivity;
import com.cm.wechatgroup.ui.home.adapter.GroupListAdapter;
import com.cm.wechatgroup.ui.home.adapter.QuickPointAdapter;
import com.cm.wechatgroup.ui.home.adapter.SameCityAdapter;
import com.cm.wechatgroup.ui.mn.MpNumberActivity;
import com.cm.wechatgroup.ui.more.MoreNearActivity;
import com.cm.wechatgroup.ui.mp.MinProgramActivity;
import com.cm.wechatgroup.ui.pn.PersonNumberActivity;
import com.cm.wechatgroup.ui.ps.ProductSourceActivity;
import com.cm.wechatgroup.ui.review.g.ReviewGroupActivity;
import com.cm.wechatgroup.ui.search.SearchActivity;
import com.cm.wechatgroup.ui.set.SignDialog;
import com.cm.wechatgroup.ui.sg.SecondGroupActivity;
import com.cm.wechatgroup.ui.web.WebActivity;
import com.cm.wechatgroup.ui.wg.WechatGroupActivity;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.DbUtils;
import com.cm.wechatgroup.utils.GridSpacingItemDecoration;
import com.cm.wechatgroup.utils.HItemDecoration;
import com.cm.wechatgroup.utils.ScreenUtils;
import com.cm.wechatgroup.utils.TextUtils;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.utils.UpdateStatus;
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
 * Each HomeView method is a callback that HomePresenter invokes. The fragment holds only view
 * state, such as the selected tab, the located city and the init flags.
 */
public class AllAddFragment extends BaseMvpFragment<HomePresenter> implements HomeView {

    @BindView(R.id.recycle_simple)
    RecyclerView mRecycleSimple;
    @BindView(R.id.smart)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.bottom_search)
    RelativeLayout mBottomSearch;

    /**
     * Created on the first updateViews, so while it is null no home data has arrived yet.
     */
    CommonNavigator commonNavigator;
    /**
     * The banner, the quick-button grid and the ad image belong to the first header and are looked
     * up in createHeader, not bound by ButterKnife.
     */
    BGABanner mBanner;
    RecyclerView mGridView;
    ImageView mAD;

    /**
     * The second header holds the same-city strip: its container, title, horizontal list and
     * "more" link.
     */
    View header2;
    RelativeLayout mSameCity;
    TextView mHotGroup;
    RecyclerView mSameCityRecycler;
    TextView mMore;

    @BindView(R.id.sign)
    ImageView mSign;

    /**
     * Tab row inside the third header. initTab attaches commonNavigator to it.
     */
    MagicIndicator mMagicIndicator;


    /**
     * 同城数据
     */
    SameCityAdapter mSameCityAdapter;
    private QuickPointAdapter mQuickPointAdapter;
    private GroupListAdapter mGroupListAdapter;
    /**
     * Index into the home info's bottom-tab list. Only a tab click changes it, and refresh and
     * load-more use it to pick the thirdTypeCode they request.
     */
    int mSelectedTab = 0;
    /**
     * Passed to networkData. It becomes false after the first request, or earlier when a cached
     * search component already exists.
     */
    private boolean isFirstLoad = true;

    @BindView(R.id.tv_search)
    TextView mTvSearch;


    /**
     * Read again before each sign or detail click, so a login made after initView is seen.
     */
    private LoginEntity.DataBean mUserInfo;

    @BindView(R.id.app_bar)
    AppBarLayout mAppBarLayout;

    /**
     * Stays empty until the first home data arrives, then holds the first tab's code. Its
     * emptiness decides which branch a pull refresh takes.
     */
    private String mTypeCode = "";

    /**
     * Last non-empty location from updateLocation. While it is empty, the "more" link on the
     * same-city strip does nothing.
     */
    private String mLocatedCity = "";


    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public void initView() {

        // Loads the stored user so the field has a value before any click.
        mUserInfo = CommonUtils.getUserMsg();

        initSmartRefresh();

        //签到控制,需要先登录
        mPresenter.addRxJava(RxView.clicks(mSign).compose(RxSchedulerHelper.view_main(1))
                .subscribe(o -> {
                    // Checked at click time; a null user gets a toast instead of a sign request.
                    mUserInfo = CommonUtils.getUserMsg();
                    if (mUserInfo != null) {
                        mPresenter.makeSign(mUserInfo.getUserId());
                    } else {
                        ToastUtil.showShortToast("请先登录,再进行签到");
                    }
                })
        );
    }

    /**
     * Opens the city picker with the presenter's hot cities and the current located city. A picked
     * city name goes through TextUtils.dealNoInCity and is passed to updateSameCity with isUpdate
     * true, because a pick always replaces an existing strip.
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
                        // The picker can report no city; nothing is updated then.
                        if (city == null) {
                            return;
                        }
                        String cityName = TextUtils.dealNoInCity(city.getName());
                        mPresenter.updateSameCity(cityName, true);
                    }

                    @Override
                    public void onLocate() {
                    }
                })
                .show();
    }

    /**
     * Inflates the three headers and adds them at positions 0, 1 and 2 of the group adapter.
     * mGroupListAdapter must therefore exist before this runs, which initGroupListAdapter ensures
     * by calling it right after creating the adapter.
     */
    private void createHeader() {
        View header = LayoutInflater.from(mContext).inflate(R.layout.test_header_1, null);
        header2 = LayoutInflater.from(mContext).inflate(R.layout.test_header_2, null);
        View header3 = LayoutInflater.from(mContext).inflate(R.layout.test_header_3, null);

        mBanner = header.findViewById(R.id.banner);
        mGridView = header.findViewById(R.id.simple_grid);
        mAD = header.findViewById(R.id.simple_ad);
        // The header's views are looked up before it is added, because initBanner and
        // initClassifyAdapter use these fields next.
        mGroupListAdapter.addHeaderView(header, 0);

        mSameCity = header2.findViewById(R.id.near_group);
        mHotGroup = header2.findViewById(R.id.hot_group);
        mSameCityRecycler = header2.findViewById(R.id.recycle_hot);
        mMore = header2.findViewById(R.id.more);
        mGroupListAdapter.addHeaderView(header2, 1);


        mMagicIndicator = header3.findViewById(R.id.indicator);
        mGroupListAdapter.addHeaderView(header3, 2);


        // Wired here rather than in initView, so the search click works only after the first home
        // data builds the headers.
        mPresenter.addRxJava(RxView.clicks(mBottomSearch).compose(RxSchedulerHelper.view_main(1))
                .subscribe(o -> {
                    Intent searchIntent = new Intent(mContext, SearchActivity.class);
                    startActivity(searchIntent);
                })
        );
    }

    private void initSmartRefresh() {

        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Once home data exists, a pull refresh reloads only the list of the selected tab and
            // re-requests GPS only while the same-city strip is still missing. Before that, it
            // repeats the whole first load, the same as loadData.
            if (!TextUtils.isEmpty(mTypeCode)) {
                // Clears the no-more-data state so a list that had reached its last page can load
                // pages again.
                mSmartRefreshLayout.setNoMoreData(false);
                // Uses the tab the user selected, not mTypeCode, which always holds the first
                // tab's code.
                mPresenter.obtainGroupList(UpdateStatus.REFRESH, mPresenter.getInfoData().getIndexBottomTab().getIndexBottomTab().get(mSelectedTab).getThirdTypeCode());
                if (mSameCityAdapter == null) {
                    mPresenter.initGps();
                }
            } else {
                mPresenter.initGps();
                // A cached search component means the first load has effectively happened, so
                // networkData gets false.
                if (!TextUtils.isEmpty(DbUtils.getCachedContent(Config.CommonDesc.SEARCH_COMPONENT.name()))) {
                    isFirstLoad = false;
                }
                mPresenter.networkData(isFirstLoad);
                mPresenter.searchHotCity();
                isFirstLoad = false;
            }
        });

        // Appends the next page for the tab that is showing. Page counting is left to the
        // presenter.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Load-more uses the selected tab's code.
            mPresenter.obtainGroupList(UpdateStatus.LOAD_MORE, mPresenter.getInfoData().getIndexBottomTab().getIndexBottomTab().get(mSelectedTab).getThirdTypeCode());
        });
    }

    /**
     * The adapter reads mPresenter.mTabTitle each time it is asked, so updateViews can replace the
     * titles and call notifyDataSetChanged to rebuild the row.
     */
    private void initTab() {
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mPresenter.mTabTitle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_content));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.tab_selected_color));
                simplePagerTitleView.setText(mPresenter.mTabTitle.get(i));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // Records the tab and moves the indicator by calling onPageSelected and
                // onPageScrolled with offset 0 directly. It then reloads the list from page one
                // with that tab's code.
                simplePagerTitleView.setOnClickListener(v -> {

                    mSelectedTab = i;
                    commonNavigator.onPageSelected(i);
                    commonNavigator.onPageScrolled(i, 0, 0);
                    // A new tab starts a new list, so an earlier "no more data" state is cleared.
                    mSmartRefreshLayout.setNoMoreData(false);
                    mPresenter.obtainGroupList(UpdateStatus.REFRESH, mPresenter.getInfoData().getIndexBottomTab().getIndexBottomTab().get(i).getThirdTypeCode());

                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(3);
                // The width is the result of ScreenUtils.px2dp applied to 31.
                indicator.setLineWidth(ScreenUtils.px2dp(mContext, 31));
                indicator.setBackgroundColor(getResources().getColor(R.color.white));
                indicator.setColors(getResources().getColor(R.color.tab_selected_color));
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });

        mMagicIndicator.setNavigator(commonNavigator);
    }

    @Override
    protected void loadData() {
        // Requests the location first; the answer arrives later through updateLocation.
        mPresenter.initGps();

        // On the very first start with no cached search component, networkData gets true. Every
        // later call gets false, because the flag is cleared just below.
        if (!TextUtils.isEmpty(DbUtils.getCachedContent(Config.CommonDesc.SEARCH_COMPONENT.name()))) {
            isFirstLoad = false;
        }
        mPresenter.networkData(isFirstLoad);
        // Hot cities fill mPresenter.mHotCities, which showPicker passes to the picker.
        mPresenter.searchHotCity();
        isFirstLoad = false;
    }

    public static final AllAddFragment newInstance() {
        return new AllAddFragment();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.test_all;
    }

    /**
     * Stores the city and asks the presenter for that city's groups. isUpdate is false while no
     * strip adapter exists, so the presenter can tell a first fill from a change. For example, the
     * first fix gives false; after the strip is built, later fixes give true.
     */
    @Override
    public void updateLocation(String location) {
        // An empty location leaves the previous city and the strip unchanged.
        if (TextUtils.isEmpty(location)) {
            return;
        }
        mLocatedCity = location;
        boolean isUpdate = true;
        if (mSameCityAdapter == null) {
            isUpdate = false;
        }
        mPresenter.updateSameCity(location, isUpdate);
    }

    /**
     * Guards the one-time header and adapter setup in updateViews.
     */
    private boolean isInit = false;

    @Override
    public void updateViews(HomeInfoEntity.DataBean data, boolean isRotate) {

        if (commonNavigator == null) {
            commonNavigator = new CommonNavigator(mContext);
            // Set only here, on the first call, so later home data does not change mTypeCode.
            mTypeCode = data.getIndexBottomTab().getIndexBottomTab().get(0).getThirdTypeCode();
        }


        if (!isInit) {
            // Must come first: it creates the adapter and the headers, which initBanner,
            // initClassifyAdapter and initTab then use through mBanner, mGridView and
            // mMagicIndicator.
            initGroupListAdapter();
            initBanner();
            initClassifyAdapter();
            initTab();
            isInit = true;
            // A same-city answer that came before the headers existed is shown now.
            if (mPresenter.mSameCityData != null) {
                updateSameCity();
            }
        }

        // The hint reads "试试搜: " followed by the server's suggested search key.
        mTvSearch.setText(new StringBuilder().append("试试搜: ").append(data.getTrySearch().getSearchKey()));

        // Banner images are replaced only when the presenter flags new rotation data. The second
        // list passed is empty, so the banner shows no captions.
        if (isRotate) {
            mBanner.setData(mPresenter.splitBanner(data.getTopRotateMap()), new ArrayList());
        }
        //加载imageview
        GlideApp.with(mContext)
                .load(data.getMiddlePartAd().getPicUrl())
                .into(mAD);

        //重绘commonView
        mPresenter.mTabTitle.clear();
        // Titles are replaced in place, and the navigator adapter reads the same list.
        mPresenter.mTabTitle.addAll(mPresenter.splitTab(data.getIndexBottomTab()));
        commonNavigator.notifyDataSetChanged();
        if (data.getIndexBottomTab() != null) {
            // Always reloads the first tab's list, whatever mSelectedTab holds.
            mPresenter.obtainGroupList(UpdateStatus.REFRESH, data.getIndexBottomTab().getIndexBottomTab().get(0).getThirdTypeCode());
        }
    }

    private void initGroupListAdapter() {

        // The adapter is built on the presenter's mGroupList, so the list data lives in the
        // presenter.
        mGroupListAdapter = new GroupListAdapter(R.layout.item_simple, mPresenter.mGroupList);
        createHeader();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mGroupListAdapter.setEnableLoadMore(true);
        mRecycleSimple.setAdapter(mGroupListAdapter);
        mRecycleSimple.setLayoutManager(linearLayoutManager);

        //跳转到微信群
        mGroupListAdapter.setOnItemClickListener((adapter, view, position) -> {
            mUserInfo = CommonUtils.getUserMsg();
            if (mUserInfo == null) {
                ToastUtil.showShortToast("您尚未登录,请先登录再进行详情查看");
                return;
            }
            if (mUserInfo.getUserId() == 0) {
                ToastUtil.showShortToast("您尚未登录,请先登录再进行详情查看");
                return;
            }

            Intent groupReviewIntent = new Intent(mContext, ReviewGroupActivity.class);
            // The group id comes from the adapter's own data at the clicked position.
            groupReviewIntent.putExtra("pass_id", ((GroupListAdapter) adapter).getData().get(position).getId());
            groupReviewIntent.putExtra("user_id", mUserInfo.getUserId());
            startActivity(groupReviewIntent);
        });


    }

    /**
     * Shows the same-city title and description, wires the "more" link, and builds or refreshes
     * the horizontal list.
     */
    @Override
    public void updateSameCity() {
        // Before the first home data the headers do not exist; updateViews shows it then.
        if (!isInit) {
            return;
        }
        mHotGroup.setText(mPresenter.mSameCityData.getTitile());
        mMore.setText(mPresenter.mSameCityData.getDescription());
        // Each call subscribes another click handler on mMore.
        mPresenter.addRxJava(
                RxView.clicks(mMore).compose(RxSchedulerHelper.view_main(1))
                        .subscribe(o -> {
                            Intent nearMoreIntent = new Intent(mContext, MoreNearActivity.class);
                            // Without a known city there is nothing to pass to MoreNearActivity,
                            // so the click is ignored.
                            if (!TextUtils.isEmpty(mLocatedCity)) {
                                nearMoreIntent.putExtra("data", mLocatedCity);
                                startActivity(nearMoreIntent);
                            }
                        })
        );
        initSameCityAdapter();
    }

    //设置附近的群数据
    @Override
    public void setNewSameCityData(List<SameCityEntity.DataBean.DetailsBean> data) {
        if (data.isEmpty()) {
            mSameCity.setVisibility(View.GONE);
        } else {
            mSameCity.setVisibility(View.VISIBLE);
        }
        mSameCityAdapter.setNewData(data);
    }

    @Override
    public void showDialog(String msg) {

    }

    @Override
    public void dismissDialog() {

    }

    /**
     * Replaces the list with page one. If that page is already the last, for example currentPage 1
     * of totalPage 1, the footer is set to "no more data" so load-more stops.
     */
    @Override
    public void listForNewData(List<GroupListEntity.DataBean.ContentBean> data) {
        if (mPresenter.currentPage >= mPresenter.totalPage) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        mGroupListAdapter.setNewData(data);
        // A delay of 0 ends the refresh animation at once.
        mSmartRefreshLayout.finishRefresh(0);

    }

    /**
     * Appends the page to the adapter's list and redraws everything. It then ends load-more,
     * either normally or as the last page when currentPage has reached totalPage.
     */
    @Override
    public void listForLoadMore(List<GroupListEntity.DataBean.ContentBean> data) {

        mGroupListAdapter.getData().addAll(data);
        mGroupListAdapter.notifyDataSetChanged();
        if (mPresenter.currentPage >= mPresenter.totalPage) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMore(0);
        }
    }

    @Override
    public void sign(int userId) {
        // The dialog is added with commitAllowingStateLoss, which does not throw if the state was
        // already saved. Because the commit runs later, the non-cancelable flag is set before the
        // dialog is built.
        SignDialog signDialog = SignDialog.newInstance(false, userId);
        getFragmentManager().beginTransaction().add(signDialog, "Sign").commitAllowingStateLoss();
        signDialog.setCancelable(false);
    }

    //初始化同城数据
    private void initSameCityAdapter() {

        if (mSameCityAdapter == null) {
            if (mPresenter.mSameCityData.getDetails() == null || mPresenter.mSameCityData.getDetails().isEmpty()) {
                return;
            } else {
                mSameCity.setVisibility(View.VISIBLE);
            }

            // The adapter is given the details list of mSameCityData, so redraws show that list's
            // current contents.
            mSameCityAdapter = new SameCityAdapter(R.layout.item_hot, mPresenter.mSameCityData.getDetails());
            LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);

            mSameCityRecycler.setAdapter(mSameCityAdapter);
            mSameCityRecycler.setLayoutManager(manager);
            mSameCityRecycler.addItemDecoration(new HItemDecoration());
            // Uses the same login check as the group list: a null user or user id 0 gets a toast.
            mSameCityAdapter.setOnItemClickListener((adapter, view, position) -> {
                mUserInfo = CommonUtils.getUserMsg();
                if (mUserInfo == null) {
                    ToastUtil.showShortToast("您尚未登录,请先登录再进行详情查看");
                    return;
                }
                if (mUserInfo.getUserId() == 0) {
                    ToastUtil.showShortToast("您尚未登录,请先登录再进行详情查看");
                    return;
                }

                Intent groupReviewIntent = new Intent(mContext, ReviewGroupActivity.class);
                groupReviewIntent.putExtra("pass_id", ((SameCityAdapter) adapter).getData().get(position).getId());
                groupReviewIntent.putExtra("user_id", mUserInfo.getUserId());
                startActivity(groupReviewIntent);
            });
        } else {
            mSameCityAdapter.notifyDataSetChanged();
        }

    }


    //初始化banner
    private void initBanner() {

        mBanner.setAutoPlayAble(true);
        mBanner.setAdapter((banner, itemView, model, position) -> GlideApp.with(itemView.getContext())
                .load(model).apply(new RequestOptions().dontAnimate().centerCrop())
                .into(((ImageView) itemView)));

        // Looks up the tapped slide's jump URL by position in the presenter's rotate list. An
        // empty URL opens nothing, and any exception in the lookup is only logged.
        mBanner.setDelegate((banner, itemView, model, position) -> {
            try {
                String url = mPresenter.getInfoData().getTopRotateMap().getTopRotateMapList().get(position).getJumpUrl();
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(mContext, WebActivity.class);
                    intent.putExtra("URL", url);
                    startActivity(intent);
                }
            } catch (Exception e) {
                Logger.i("Ex =" + e.getMessage());
            }
        });

    }


    /**
     * Shows the presenter's button group in a five-column grid, with 40 as the spacing and the
     * edge flag false.
     */
    private void initClassifyAdapter() {

        mQuickPointAdapter = new QuickPointAdapter(R.layout.item_simple_grid, mPresenter.getInfoData().getButtonGroup().getButtonGroup());
        mGridView.setAdapter(mQuickPointAdapter);
        mGridView.setLayoutManager(new GridLayoutManager(mContext, 5));
        mGridView.addItemDecoration(new GridSpacingItemDecoration(5, 40, false));

        // Maps the button's action string to an activity. SECOND_GROUP also passes the button's
        // type code.
        mQuickPointAdapter.setOnItemClickListener((adapter, view, position) -> {
            String action = mPresenter.getInfoData().getButtonGroup().getButtonGroup().get(position).getAction();
            Intent intent = new Intent();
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
                intent.setClass(mContext, ClassifyActivity.class);
            }
            // An unknown action leaves the intent without a component, so nothing starts.
            if (intent.getComponent() != null) {
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (mBanner != null) {
            if (isVisible) {
                mBanner.startAutoPlay();
            } else {
                mBanner.stopAutoPlay();
            }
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
