/*
 * Screen listing the sources of one category, with a drop-down menu to switch category or sort
 * order. The category code comes from the starting intent. initData asks the presenter for the
 * category list and the first page together. When the categories arrive, initDropDownView builds
 * the two menu panels and places the inflated list-and-refresh view inside the DropDownMenu as its
 * content. Category picks (normalBack), order picks, pull-to-refresh and load-more all call
 * querySourceList with the current mCityName, mThirdType and mOrderType. The presenter answers
 * through updateSourceList, loadMoreSourceList or the cancel methods.
 */
package com.cm.wechatgroup.ui.ps.classify;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpActivity;
import com.cm.wechatgroup.retrofit.entity.LoginEntity;
import com.cm.wechatgroup.retrofit.entity.SourceClassifyEntity;
import com.cm.wechatgroup.retrofit.entity.SourceListEntity;
import com.cm.wechatgroup.ui.ps.adapter.SourceListAdapter;
import com.cm.wechatgroup.ui.review.s.ReviewSourceDetail;
import com.cm.wechatgroup.ui.sg.adapter.NormalAdapter;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.TextUtils;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.utils.UIUtils;
import com.cm.wechatgroup.utils.UpdateStatus;
import com.cm.wechatgroup.view.dropmenu.DropDownMenu;
import com.cm.wechatgroup.view.multiply.MultiplyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SourceClassifyActivity extends BaseMvpActivity<SourceClassifyPresenter> implements SourceClassifyView, MultiplyView.AdapterMake {


    /**
     * Only this view is bound by ButterKnife; the list and refresh layout below live in the
     * separately inflated content view and are looked up by hand in initData.
     */
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;

    RecyclerView mContentView;

    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Tab titles, in order: by category and by time. Their order must match the order in which
     * panels are added to mViews.
     */
    private String[] titles = {"按种类", "按时间"};

    /**
     * Menu panels handed to DropDownMenu, one per entry of titles: the category panel first, then
     * the order list.
     */
    private List<View> mViews = new ArrayList<>();

    /**
     * Category code sent with every list query. It starts as the intent's "type" extra and is
     * replaced by normalBack.
     */
    private String mThirdType = "";

    private String mCityName = "";

    //类型
    private String mOrderType = "";

    /**
     * Inflated content view that holds the recycler and refresh layout. DropDownMenu only receives
     * it in initDropDownView, after the categories have loaded.
     */
    private View mView;

    private SourceListAdapter mSourceListAdapter;

    /**
     * Logged-in user, or null. Item clicks are refused while this is null.
     */
    private LoginEntity.DataBean mUserInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_source_classify;
    }

    @Override
    public void showDialog(String message) {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

        mUserInfo = CommonUtils.getUserMsg();

        // Without a "type" extra the screen finishes instead of querying.
        mThirdType = getIntent().getStringExtra("type");

        // The view is inflated with no parent. It is attached later, when it is passed to
        // setDropDownMenu.
        mView = LayoutInflater.from(mContext).inflate(R.layout.content_view, null);

        mContentView = mView.findViewById(R.id.content_recycler);

        mSmartRefreshLayout = mView.findViewById(R.id.smart_refresh);

        // The refresh listeners are registered before the first query is sent.
        initRefresh();

        if (!TextUtils.isEmpty(mThirdType)) {
            //初始化下拉框
            mPresenter.classify();

            mPresenter.querySourceList(UpdateStatus.REFRESH, mCityName, mThirdType, mOrderType);
        } else {
            finish();
        }

        // The first adapter is empty. It is replaced by a new one on every refresh result.
        mSourceListAdapter = new SourceListAdapter(R.layout.item_simple, new ArrayList<>());
        mContentView.setAdapter(mSourceListAdapter);
        mContentView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mSourceListAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mUserInfo == null) {
                ToastUtil.showShortToast("尚未登录,请先登录再查看详情");
                return;
            }
            Intent intent = new Intent(mContext, ReviewSourceDetail.class);
            // Passes the id of the tapped entry as "pass_id" and the user's id as "user_id" to the
            // detail screen.
            intent.putExtra("pass_id", ((SourceListAdapter) adapter).getData().get(position).getId());
            intent.putExtra("user_id", mUserInfo.getUserId());
            startActivity(intent);
        });
    }

    private void initRefresh() {

        mSmartRefreshLayout.setOnRefreshListener((refreshLayout) -> {
            // Clears an earlier no-more-data state so that load-more works again once the list
            // restarts at page 1.
            mSmartRefreshLayout.setNoMoreData(false);
            mPresenter.querySourceList(UpdateStatus.REFRESH, mCityName, mThirdType, mOrderType);
        });

        mSmartRefreshLayout.setOnLoadMoreListener((refreshLayout) -> {

            mPresenter.querySourceList(UpdateStatus.LOAD_MORE, mCityName, mThirdType, mOrderType);

        });

    }

    @Override
    public SourceClassifyPresenter createPresenter() {
        return new SourceClassifyPresenter(this);
    }

    @Override
    public void updateSourceList(List<SourceListEntity.DataBean.ContentBean> data) {

        // After a refresh the presenter's mPage is 1. With mTotalPages 1, or 0 for an empty
        // result, 1 >= total, so the footer is told there is nothing more to load.
        if (mPresenter.mPage >= mPresenter.mTotalPages) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }

        mSourceListAdapter = null;
        // Each refresh builds a fresh adapter instead of replacing the data in the old one.
        // Because of that, the empty view, the layout manager and the click listener are all set
        // again below.
        mSourceListAdapter = new SourceListAdapter(R.layout.item_simple, new ArrayList<>());

        // Shows the shared empty-list placeholder whenever the refreshed page has no entries.
        mSourceListAdapter.setEmptyView(UIUtils.placeView(mContext, UIUtils.PlaceEmpty.EMPTY_LIST));

        mSourceListAdapter.setNewData(data);
        mContentView.setAdapter(mSourceListAdapter);
        mContentView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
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

        // The header is closed with no delay once the new list is in place.
        mSmartRefreshLayout.finishRefresh(0);

    }

    @Override
    public void loadMoreSourceList(List<SourceListEntity.DataBean.ContentBean> data) {
        // The presenter has already advanced mPage before the request. For example, with
        // mTotalPages 3 the second load-more arrives with mPage 3, so the footer switches to no
        // more data. Otherwise it just closes.
        mSourceListAdapter.addData(data);
        if (mPresenter.mPage >= mPresenter.mTotalPages) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMore(0);
        }
    }

    @Override
    public void initDropDownView() {
        // Does nothing until the presenter has stored a successful category response.
        if (mPresenter.mSourceClassifyEntity == null) {
            return;
        }

        if (!TextUtils.isEmpty(mThirdType)) {
            // Marks every category whose code equals the starting type as selected, so the panel
            // opens with it highlighted. If no code matches, nothing is marked.
            for (int i = 0; i < mPresenter.mSourceClassifyEntity.getData().size(); i++) {
                if (mPresenter.mSourceClassifyEntity.getData().get(i).getThirdTypeCode().equals(mThirdType)) {
                    mPresenter.mSourceClassifyEntity.getData().get(i).setSelected(true);
                }
            }
        } else {
            // Without a starting type, the first category is preselected. This would throw on an
            // empty category list.
            mPresenter.mSourceClassifyEntity.getData().get(0).setSelected(true);
        }

        // The category panel is added first, so that it matches the first title, "按种类".
        initMultipleView(mPresenter.mSourceClassifyEntity.getData());

        RecyclerView normalView = new RecyclerView(mContext);

        NormalAdapter normalAdapter = new NormalAdapter(R.layout.item_normal, CommonUtils.createOrderList());

        normalView.setAdapter(normalAdapter);

        normalView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mViews.add(normalView);

        normalAdapter.setOnItemClickListener((adapter, view, position) -> {
            mSmartRefreshLayout.setNoMoreData(false);
            // The chosen row's code becomes the sort order for this and every later query. The
            // list is then reloaded from page 1, the row's name goes into the tab, and the menu
            // closes.
            mOrderType = normalAdapter.getData().get(position).gettClassiftCode();
            mPresenter.querySourceList(UpdateStatus.REFRESH, mCityName, mThirdType, mOrderType);
            mDropDownMenu.setTabText(normalAdapter.getData().get(position).getName());
            mDropDownMenu.closeMenu();

        });

        mDropDownMenu.setOnBackClickListener(this::finish);

        // Installs the tabs, their panels and the list view as content, all in one call. It must
        // come after both panels are in mViews.
        mDropDownMenu.setDropDownMenu(Arrays.asList(titles), mViews, mView, true);

        mDropDownMenu.setTopTitle("微商货源");

        mDropDownMenu.setBack();
    }

    private void initMultipleView(List<SourceClassifyEntity.DataBean> data) {
        //初始化视图
        mViews.add(new MultiplyView(this).initSingleSourceView(mContext, data, mDropDownMenu));
    }

    @Override
    public void normalBack(String thirdName, String thirdCode) {

        // Callback from the category panel. The chosen code replaces mThirdType and the list
        // reloads from page 1. The name is not used here.
        mThirdType = thirdCode;

        mSmartRefreshLayout.setNoMoreData(false);

        mPresenter.querySourceList(UpdateStatus.REFRESH, mCityName, mThirdType, mOrderType);
    }

    @Override
    public void mainBack(String mainType) {

    }

    @Override
    public void cancelRefresh() {
        // Called when a refresh request fails, so the header stops spinning.
        mSmartRefreshLayout.finishRefresh(0);
    }

    @Override
    public void cancelLoadMore() {
        // Called after a failed load-more, when the presenter has already stepped the page back.
        mSmartRefreshLayout.finishLoadMore(0);
    }
}
