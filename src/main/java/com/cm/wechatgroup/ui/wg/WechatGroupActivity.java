/*
 * Lists groups under a drop-down filter bar with pull-to-refresh paging, acting as the view for
 * WechatGroupPresenter. initData builds the list content, requests the categories and asks for a
 * first page with all filters empty. When categories arrive, updateClassify builds the two filter
 * panels. Each filter choice or pull-down stores the choice and asks for page 1 again, while a
 * pull-up asks for the next page with the same filters. The presenter answers through
 * refreshGroupList, loadMoreGroupList or a cancel method, and its mPage and mTotalPages decide
 * when the footer reports no more data.
 */
package com.cm.wechatgroup.ui.wg;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpActivity;
import com.cm.wechatgroup.retrofit.entity.AllClassifyAllEntity;
import com.cm.wechatgroup.retrofit.entity.ClassifyGroupListEntity;
import com.cm.wechatgroup.retrofit.entity.LoginEntity;
import com.cm.wechatgroup.ui.review.g.ReviewGroupActivity;
import com.cm.wechatgroup.ui.sg.adapter.NormalAdapter;
import com.cm.wechatgroup.ui.sg.adapter.SecondClassifyData;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.utils.UIUtils;
import com.cm.wechatgroup.utils.UpdateStatus;
import com.cm.wechatgroup.view.dropmenu.DropDownMenu;
import com.cm.wechatgroup.view.multiply.MultiplyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WechatGroupActivity extends BaseMvpActivity<WechatGroupPresenter> implements WechatGroupView {

    @BindView(R.id.drop_menu)
    DropDownMenu mDropDownMenu;

    private List<SecondClassifyData> mClassifyDatas = new ArrayList<>();
    /**
     * Drop-down panels in the same order as titles: the category panel first, then the order list.
     */
    private List<View> mViews = new ArrayList<>();
    private String[] titles = {"按种类", "按时间"};

    private View mView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private MultiplyView mMultiplyView;

    private List<SecondClassifyData.ThirdClassifyData> mOrderList = new ArrayList<>();

    private RecyclerView mGroupListRecycler;

    private GroupListsAdapter mGroupListsAdapter;

    /**
     * Read once in initData; the item click uses it to decide whether the user is logged in.
     */
    private LoginEntity.DataBean mUserInfo;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_wechat_group;
    }

    @Override
    protected void initData() {

        mView = LayoutInflater.from(mContext).inflate(R.layout.content_view, null);
        mGroupListRecycler = mView.findViewById(R.id.content_recycler);
        mSmartRefreshLayout = mView.findViewById(R.id.smart_refresh);
        initRefresh();
        mUserInfo = CommonUtils.getUserMsg();
        mOrderList.addAll(CommonUtils.createOrderList());
        mPresenter.allClassify();
        // These empty strings match the starting values of the filter fields, so this first load
        // and a later pull with nothing picked send the same query.
        mPresenter.queryGroupList(UpdateStatus.REFRESH, "","","","");
    }

    private String mCityName = "", mSecondType = "", mThirdType = "", mOrderType = "";

    private void initRefresh() {

        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Clears the no-more-data state a last page may have set, so the footer can load again
            // once the list restarts from page 1.
            mSmartRefreshLayout.setNoMoreData(false);
            mPresenter.queryGroupList(UpdateStatus.REFRESH, mCityName, mSecondType, mThirdType, mOrderType);
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPresenter.queryGroupList(UpdateStatus.LOAD_MORE, mCityName, mSecondType, mThirdType, mOrderType);
        });
    }

    @Override
    protected void initView() {
        // mainBack carries only a second-level category, so the third-level filter is cleared;
        // normalBack sets both levels. Either one restarts the list from page 1.
        mMultiplyView = new MultiplyView(new MultiplyView.AdapterMake() {
            @Override
            public void mainBack(String secondType) {
                mSecondType = secondType;
                mThirdType = "";
                mSmartRefreshLayout.setNoMoreData(false);
                mPresenter.queryGroupList(UpdateStatus.REFRESH, mCityName, mSecondType, mThirdType, mOrderType);
            }

            @Override
            public void normalBack(String secondType, String thirdType) {
                mSecondType = secondType;
                mThirdType = thirdType;
                mSmartRefreshLayout.setNoMoreData(false);
                mPresenter.queryGroupList(UpdateStatus.REFRESH, mCityName, mSecondType, mThirdType, mOrderType);
            }
        });
        mGroupListRecycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

    }

    @Override
    public WechatGroupPresenter createPresenter() {
        return new WechatGroupPresenter(this);
    }


    @Override
    public void updateClassify(List<AllClassifyAllEntity.DataBean> list) {
        mClassifyDatas.addAll(CommonUtils.makeClassifyData(list));
        mViews.add(mMultiplyView.initMultipleView(mContext, mClassifyDatas, mDropDownMenu));
        mDropDownMenu.setOnItemMenuClickListener((menuView, adapterView) -> {
        });

        RecyclerView orderRecycler = new RecyclerView(mContext);
        NormalAdapter normalAdapter = new NormalAdapter(R.layout.item_normal, mOrderList);
        orderRecycler.setAdapter(normalAdapter);
        orderRecycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mViews.add(orderRecycler);
        // The order list and normalAdapter share mOrderList, so position picks the same entry in
        // both. The tab shows that entry's name, and the list restarts from page 1 using its code.
        normalAdapter.setOnItemClickListener((adapter, view, position) -> {

            mOrderType = mOrderList.get(position).gettClassiftCode();
            mSmartRefreshLayout.setNoMoreData(false);
            mDropDownMenu.setTabText(((NormalAdapter) adapter).getData().get(position).getName());
            mPresenter.queryGroupList(UpdateStatus.REFRESH, mCityName, mSecondType, mThirdType, mOrderType);
            mDropDownMenu.closeMenu();
        });


        mDropDownMenu.setOnBackClickListener(this::finish);
        mDropDownMenu.setDropDownMenu(Arrays.asList(titles), mViews, mView, true);
        mDropDownMenu.setTopTitle("微信群");
        mDropDownMenu.setBack();
    }

    @Override
    public void refreshGroupList(List<ClassifyGroupListEntity.DataBean.ContentBean> list) {

        // Checked before finishRefresh. With mTotalPages 3, a refresh leaves mPage at 1 and the
        // footer stays open; a response reporting 0 or 1 pages marks no more data at once.
        if (mPresenter.mPage >= mPresenter.mTotalPages) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }

        // Every refresh replaces the adapter with one over the new page, so loadMoreGroupList
        // appends to the adapter of the latest refresh.
        mGroupListsAdapter = null;
        mGroupListsAdapter = new GroupListsAdapter(R.layout.item_simple, list);
        mGroupListsAdapter.setEmptyView(UIUtils.placeView(mContext, UIUtils.PlaceEmpty.EMPTY_LIST));
        mGroupListRecycler.setAdapter(mGroupListsAdapter);
        mGroupListsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A missing user and a user id of 0 both count as not logged in, and the click stops
            // here with a toast.
            if (mUserInfo == null) {
                ToastUtil.showShortToast("您尚未登录,请先登录再进行详情查看");
                return;
            }
            if (mUserInfo.getUserId() == 0) {
                ToastUtil.showShortToast("您尚未登录,请先登录再进行详情查看");
                return;
            }
            Intent intent = new Intent(mContext, ReviewGroupActivity.class);
            intent.putExtra("user_id", mUserInfo.getUserId());
            // The group id is read from the adapter's own data, so it matches the tapped row.
            intent.putExtra("pass_id",
                    ((GroupListsAdapter) adapter).getData().get(position).getId());
            startActivity(intent);
        });


        mSmartRefreshLayout.finishRefresh(0);
    }

    @Override
    public void loadMoreGroupList(List<ClassifyGroupListEntity.DataBean.ContentBean> list) {

        // Needs an earlier successful refresh, because the adapter is created only in
        // refreshGroupList.
        mGroupListsAdapter.addData(list);

        // Example: with mTotalPages 3, loading page 2 ends the footer normally, and page 3 marks
        // no more data.
        if (mPresenter.mPage >= mPresenter.mTotalPages) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMore(0);
        }
    }


    @Override
    public void showDialog(String msg) {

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
}
