/*
 * Screen that lists person accounts under a drop-down menu with two filters, category and sort
 * order, plus pull to refresh and load more. initData builds the list view and sends two requests:
 * one for categories and one for the first page. When the categories arrive, updateClassify builds
 * the two filter popups and hands them to the menu. Every query takes its filters from the same
 * four fields. Each filter change restarts at page 1, and load-more reuses the same filters.
 */
package com.cm.wechatgroup.ui.pn;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpActivity;
import com.cm.wechatgroup.retrofit.entity.AllClassifyAllEntity;
import com.cm.wechatgroup.retrofit.entity.LoginEntity;
import com.cm.wechatgroup.retrofit.entity.PersonListEntity;
import com.cm.wechatgroup.ui.review.p.ReviewPersonActivity;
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

public class PersonNumberActivity extends BaseMvpActivity<PersonNumberPresenter> implements PersonNumberView {
    @BindView(R.id.drop_menu)
    DropDownMenu mDropDownMenu;
    private MultiplyView mMultiplyView;
    private RecyclerView mPersonListRecycler;
    private SmartRefreshLayout mSmartRefreshLayout;
    private PersonListAdapter mPersonListAdapter;
    /**
     * Category tree for the first menu tab, filled in updateClassify.
     */
    private List<SecondClassifyData> mClassifyDatas = new ArrayList<>();
    /**
     * Sort options for the second tab; the chosen item's gettClassiftCode becomes mOrderType.
     */
    private List<SecondClassifyData.ThirdClassifyData> mOrderList = new ArrayList<>();
    private LoginEntity.DataBean mUserInfo;

    /**
     * Content shown under the menu tabs; it holds the refresh layout and the person list and is
     * passed to setDropDownMenu.
     */
    private View mView;
    /**
     * One popup view per tab; entry i must match titles[i], so the category popup is added before
     * the sort list.
     */
    private List<View> mViews = new ArrayList<>();

    /**
     * Tab labels, by category and by time.
     */
    private String[] titles = { "按种类", "按时间" };
    /**
     * Current filter values, passed unchanged to every refresh and load-more so that paging stays
     * within one filter.
     */
    private String mCityName = "";
    private String mSecondType = "";
    private String mThirdType = "";
    private String mOrderType = "";


    @Override
    protected void initData() {
        // Inflated without a parent because the drop-down menu attaches it as its content view.
        mView = LayoutInflater.from(mContext).inflate(R.layout.content_view, null);
        mPersonListRecycler = (RecyclerView) mView.findViewById(R.id.content_recycler);
        mSmartRefreshLayout = (SmartRefreshLayout) mView.findViewById(R.id.smart_refresh);
        // Needs mSmartRefreshLayout, which the line above has just found.
        initRefresh();

        // User data is read once here; the item click handler uses it to require a login.
        mUserInfo = CommonUtils.getUserMsg();

        mOrderList.addAll(CommonUtils.createOrderList());
        // The two requests run independently: the categories build the menu, and page 1 is loaded
        // with every filter empty.
        mPresenter.allClassify();
        mPresenter.queryPersonList(UpdateStatus.REFRESH,"","","","");
    }
    /**
     *作用：设置刷新监听
     */
    private void initRefresh() {
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // The no-more-data state is cleared so the footer can load again after an earlier last
            // page.
            mSmartRefreshLayout.setNoMoreData(false);
            mPresenter.queryPersonList(UpdateStatus.REFRESH,mCityName,mSecondType,mThirdType,mOrderType);
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPresenter.queryPersonList(UpdateStatus.LOAD_MORE,mCityName,mSecondType,mThirdType,mOrderType);
        });
    }
    @Override
    protected void initView() {
        // Category callbacks: mainBack picks a second-level type and clears the third-level one,
        // while normalBack sets both. Either one reloads from page 1.
        mMultiplyView = new MultiplyView(new MultiplyView.AdapterMake() {
            @Override
            public void mainBack(String key) {
                mSecondType = key;
                mThirdType = "";

                mSmartRefreshLayout.setNoMoreData(false);
                mPresenter.queryPersonList(UpdateStatus.REFRESH,mCityName,mSecondType,mThirdType,mOrderType);
            }

            @Override
            public void normalBack(String secondKey, String thirdKey) {
                mSecondType = secondKey;
                mThirdType = thirdKey;

                mSmartRefreshLayout.setNoMoreData(false);
                mPresenter.queryPersonList(UpdateStatus.REFRESH,mCityName,mSecondType,mThirdType,mOrderType);
            }
        });
        // mPersonListRecycler is found in initData, so initData must have run before this line.
        mPersonListRecycler.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_number;
    }

    @Override
    public PersonNumberPresenter createPresenter() {
        return new PersonNumberPresenter(this);
    }

    @Override
    public void showDialog(String msg) {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void updateClassify(List<AllClassifyAllEntity.DataBean> list) {
        // The category popup is built from the received list and added first, so it lines up with
        // titles[0].
        mClassifyDatas.addAll(CommonUtils.makeClassifyData(list));
        mViews.add(mMultiplyView.initMultipleView(mContext,mClassifyDatas,mDropDownMenu));
        mDropDownMenu.setOnItemMenuClickListener((position, status) -> {

        });

        // The second popup is a plain list of sort options, added second to match titles[1].
        RecyclerView orderRecycler = new RecyclerView(mContext);
        NormalAdapter orderAdapter = new NormalAdapter(R.layout.item_normal,mOrderList);
        orderRecycler.setAdapter(orderAdapter);
        orderRecycler.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        mViews.add(orderRecycler);
        // Choosing a sort option stores its code, reloads from page 1 with the other filters
        // unchanged, and closes the menu.
        orderAdapter.setOnItemClickListener((adapter, view, position) -> {
            mOrderType = mOrderList.get(position).gettClassiftCode();
            mSmartRefreshLayout.setNoMoreData(false);
            mPresenter.queryPersonList(UpdateStatus.REFRESH,mCityName,mSecondType,mThirdType,mOrderType);
            mDropDownMenu.closeMenu();
        });

        // The menu's back button finishes the screen.
        mDropDownMenu.setOnBackClickListener(this::finish);
        mDropDownMenu.setDropDownMenu(Arrays.asList(titles), mViews, mView,true);
        mDropDownMenu.setTopTitle("个人号");
        mDropDownMenu.setBack();
    }

    @Override
    public void refreshPersonList(List<PersonListEntity.DataBean.ContentBean> list) {
        // Once page 1 arrives it may already be the last page. For example, mPage 1 and totalPages
        // 1 end the footer; so does totalPages 0 for an empty result.
        if (mPresenter.mPage >= mPresenter.totalPages){
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        mPersonListAdapter = null;
        // Each refresh makes a new adapter over the new list, which replaces the old rows;
        // load-more later appends to this adapter.
        mPersonListAdapter = new PersonListAdapter(R.layout.item_simple,list);
        mPersonListRecycler.setAdapter(mPersonListAdapter);
        // Placeholder shown when the list has no entries.
        mPersonListAdapter.setEmptyView(UIUtils.placeView(mContext, UIUtils.PlaceEmpty.EMPTY_LIST));
        mPersonListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A missing user or a user id of 0 both count as not logged in, and the toast asks the
            // user to log in before viewing details.
            if (mUserInfo == null){
                ToastUtil.showShortToast("您尚未登录,请先登录再进行详情查看");
                return;
            }
            if (mUserInfo.getUserId() == 0){
                ToastUtil.showShortToast("您尚未登录,请先登录再进行详情查看");
                return;
            }
            // Opens the detail screen with the user id and the tapped entry's id.
            Intent intent = new Intent(mContext,ReviewPersonActivity.class);
            intent.putExtra("user_id",mUserInfo.getUserId());
            intent.putExtra("pass_id",list.get(position).getId());
            startActivity(intent);
        });
        mSmartRefreshLayout.finishRefresh(0);
    }

    @Override
    public void loadMorePersonList(List<PersonListEntity.DataBean.ContentBean> list) {
        // mPersonListAdapter exists only after refreshPersonList, so a load-more must follow a
        // successful refresh.
        mPersonListAdapter.addData(list);
        // For example, mPage 3 with totalPages 3 shows no more data, while mPage 2 with totalPages
        // 3 only ends this load.
        if (mPresenter.mPage >= mPresenter.totalPages){
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }else
            mSmartRefreshLayout.finishLoadMore(0);
    }

    @Override
    public void cancelRefresh() {
        // Called by the presenter after a failed refresh; it stops the header and leaves the
        // current list as it is.
        mSmartRefreshLayout.finishRefresh(0);
    }

    @Override
    public void cancelLoadMore() {
        // Called after a failed load-more; the presenter has already stepped mPage back.
        mSmartRefreshLayout.finishLoadMore(0);
    }
}
