/*
 * Lists the groups of one second-level category under a two-tab drop-down menu: one tab for
 * third-level categories and one for sort order. initData takes the category from the launching
 * intent and asks the presenter for the third-level categories and the first page of groups. The
 * presenter answers through initDropDownView, updateGroupList, loadMoreGroupList and the cancel
 * callbacks. The four filter fields hold the current query, and every refresh, load-more or menu
 * choice sends all four again. Tapping a group opens its review screen only for a logged-in user.
 */
package com.cm.wechatgroup.ui.sg;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpActivity;
import com.cm.wechatgroup.retrofit.entity.ClassifyGroupListEntity;
import com.cm.wechatgroup.retrofit.entity.LoginEntity;
import com.cm.wechatgroup.retrofit.entity.SingleClassifyEntity;
import com.cm.wechatgroup.ui.review.g.ReviewGroupActivity;
import com.cm.wechatgroup.ui.sg.adapter.NormalAdapter;
import com.cm.wechatgroup.ui.wg.GroupListsAdapter;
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

public class SecondGroupActivity extends BaseMvpActivity<SecondGroupPresenter> implements SecondGroupView, MultiplyView.AdapterMake {
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    /**
     * Tab titles pair by index with mViews, which gets the category view first and the order list
     * second in initDropDownView.
     */
    private String[] titles = new String[]{"按种类", "按时间"};
    private List<View> mViews = new ArrayList<>();
    /**
     * Current query filters; empty strings are sent as they are, so an unset filter is an empty
     * value rather than null.
     */
    private String mSecondType = "";
    private String mThirdType = "";
    private String mCityName = "";
    private String mOrderType = "";
    private View mView;
    RecyclerView mContentView;
    SmartRefreshLayout mSmartRefreshLayout;
    private GroupListsAdapter mGroupListsAdapter;
    private LoginEntity.DataBean mUserInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_secound_group;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        mUserInfo = CommonUtils.getUserMsg();
        mSecondType = getIntent().getStringExtra("type");
        // The list and refresh layout live in this separately inflated view, which the drop-down
        // menu later hosts as its content.
        mView = LayoutInflater.from(mContext).inflate(R.layout.content_view, null);
        mContentView = mView.findViewById(R.id.content_recycler);
        mSmartRefreshLayout = mView.findViewById(R.id.smart_refresh);
        initRefresh();
        mContentView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Without a category there is nothing to query, so the screen closes at once.
        if (!TextUtils.isEmpty(mSecondType)) {
            mPresenter.queryThirdClassify(mSecondType);
            mPresenter.queryGroupList(UpdateStatus.REFRESH, mCityName, mSecondType, mThirdType, mOrderType);
        } else {
            finish();
        }
    }

    private void initRefresh() {
        mSmartRefreshLayout.setOnRefreshListener((refreshLayout) ->
        {
            // Re-enables load-more in case an earlier last-page response switched it off.
            mSmartRefreshLayout.setNoMoreData(false);
            mPresenter.queryGroupList(UpdateStatus.REFRESH, mCityName, mSecondType, mThirdType, mOrderType);
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout ->
                mPresenter.queryGroupList(UpdateStatus.LOAD_MORE, mCityName, mSecondType, mThirdType, mOrderType));
    }

    @Override
    public SecondGroupPresenter createPresenter() {
        return new SecondGroupPresenter(this);
    }

    /**
     * Called by the presenter only after the category request succeeds and mSingleClassifyEntity
     * is set.
     */
    @Override
    public void initDropDownView() {
        if (mPresenter.mSingleClassifyEntity == null)
            return;
        // Marks the first category as selected so the selector opens with an item chosen.
        if (!mPresenter.mSingleClassifyEntity.getData().isEmpty())
            mPresenter.mSingleClassifyEntity.getData().get(0).setSelected(true);
        initMultipleView(mPresenter.mSingleClassifyEntity.getData());
        mDropDownMenu.setOnItemMenuClickListener((tabView, itemPosition) -> {
        });

        final RecyclerView recyclerView = new RecyclerView(mContext);
        final NormalAdapter orderAdapter = new NormalAdapter(R.layout.item_normal, CommonUtils.createOrderList());
        recyclerView.setAdapter(orderAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mViews.add(recyclerView);
        // Choosing a sort order resets paging and refreshes from page 1 with the new order code,
        // then shows the chosen name on the tab.
        orderAdapter.setOnItemClickListener((normalAdapter, view1, index) -> {
            mSmartRefreshLayout.setNoMoreData(false);
            mOrderType = orderAdapter.getData().get(index).gettClassiftCode();
            mPresenter.queryGroupList(UpdateStatus.REFRESH, mCityName, mSecondType, mThirdType, mOrderType);
            mDropDownMenu.setTabText(orderAdapter.getData().get(index).getName());
            mDropDownMenu.closeMenu();
        });
        mDropDownMenu.setOnBackClickListener(this::finish);
        // Both tab views must already be in mViews here, or titles and views would not line up.
        mDropDownMenu.setDropDownMenu(Arrays.asList(titles), mViews, mView, true);
        mDropDownMenu.setTopTitle("微信群");
        mDropDownMenu.setBack();
    }

    @Override
    public void updateGroupList(List<ClassifyGroupListEntity.DataBean.ContentBean> list) {
        // Checked before the adapter swap so a single-page result disables load-more at once;
        // mTotalPages was set by the presenter just before this call.
        if (mPresenter.mPage >= mPresenter.mTotalPages) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        mGroupListsAdapter = null;
        // A new adapter is built for every refresh, replacing the previous rows and listeners.
        mGroupListsAdapter = new GroupListsAdapter(R.layout.item_simple, list);
        mGroupListsAdapter.setEmptyView(UIUtils.placeView(mContext, UIUtils.PlaceEmpty.EMPTY_LIST));
        mContentView.setAdapter(mGroupListsAdapter);
        // The listener reads from the refresh list by position, and mUserInfo was read once in
        // initData, so a login made afterwards is not seen here.
        mGroupListsAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (mUserInfo == null) {
                ToastUtil.showShortToast("您尚未登录,请先登录再进行详情查看");
                return;
            } else if (mUserInfo.getUserId() == 0) {
                ToastUtil.showShortToast("您尚未登录,请先登录再进行详情查看");
                return;
            }
            Intent intent = new Intent(mContext, ReviewGroupActivity.class);
            intent.putExtra("user_id", mUserInfo.getUserId());
            intent.putExtra("pass_id", list.get(position).getId());
            startActivity(intent);
        });
        mSmartRefreshLayout.finishRefresh(0);
    }

    @Override
    public void loadMoreGroupList(List<ClassifyGroupListEntity.DataBean.ContentBean> list) {
        // Appends to the adapter built by the last refresh; with mPage equal to mTotalPages, for
        // example 3 of 3, the footer shows no more data.
        mGroupListsAdapter.addData(list);
        if (mPresenter.mPage >= mPresenter.mTotalPages) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMore(0);
        }
    }

    private void initMultipleView(List<SingleClassifyEntity.DataBean> data) {
        MultiplyView multiplyView = new MultiplyView(this);
        mViews.add(multiplyView.initSingleView(mContext, data, mDropDownMenu));
    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showDialog(String msg) {

    }

    /**
     * Called by the category selector: the second type is cleared and the third type alone drives
     * the refreshed query.
     */
    @Override
    public void normalBack(String secondType, String thirdType) {
        mSecondType = "";
        mThirdType = thirdType;
        mDropDownMenu.closeMenu();
        mSmartRefreshLayout.setNoMoreData(false);
        mPresenter.queryGroupList(UpdateStatus.REFRESH, mCityName, mSecondType, mThirdType, mOrderType);
    }

    @Override
    public void mainBack(String s) {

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
