package com.cm.wechatgroup.ui.sp;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpActivity;
import com.cm.wechatgroup.retrofit.entity.LoginEntity;
import com.cm.wechatgroup.retrofit.entity.PersonListEntity;
import com.cm.wechatgroup.ui.pn.PersonListAdapter;
import com.cm.wechatgroup.ui.review.p.ReviewPersonActivity;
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

/**
 * Lists personal accounts of the second-level type passed in the "type" extra. A drop-down menu
 * filters by third-level type and by order, and the list supports refresh and paged loading.
 */
public class SecondPersonActivity extends BaseMvpActivity<SecondPersonPresenter> implements SecondPersonView, MultiplyView.AdapterMake {
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    /**
     * Tab order must match mViews: the type view first, then the order list.
     */
    private String[] titles = new String[]{"按种类", "按时间"};
    private List<View> mViews = new ArrayList<>();
    private String mSecondType = "";
    private String mThirdType = "";
    private String mCityName = "";
    private String mOrderType = "";
    private View mView;
    RecyclerView mContentView;
    SmartRefreshLayout mSmartRefreshLayout;
    private PersonListAdapter mPersonListAdapter;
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
        // Placed under the menu by setDropDownMenu.
        mView = LayoutInflater.from(mContext).inflate(R.layout.content_view, null);
        mContentView = mView.findViewById(R.id.content_recycler);
        mSmartRefreshLayout = mView.findViewById(R.id.smart_refresh);
        initRefresh();
        mContentView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        if (!TextUtils.isEmpty(mSecondType)) {
            mPresenter.queryThirdClassify(mSecondType);
            mPresenter.queryPersonList(UpdateStatus.REFRESH, mCityName, mSecondType, mThirdType, mOrderType);
        } else {
            finish();
        }
    }

    private void initRefresh() {
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mSmartRefreshLayout.setNoMoreData(false);
            mPresenter.queryPersonList(UpdateStatus.REFRESH, mCityName, mSecondType, mThirdType, mOrderType);
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout ->
                mPresenter.queryPersonList(UpdateStatus.LOAD_MORE, mCityName, mSecondType, mThirdType, mOrderType));
    }

    @Override
    public SecondPersonPresenter createPresenter() {
        return new SecondPersonPresenter(this);
    }

    @Override
    public void initDropDownView() {
        if (mPresenter.mSingleClassifyEntity == null)
            return;
        if (!mPresenter.mSingleClassifyEntity.getData().isEmpty())
            mPresenter.mSingleClassifyEntity.getData().get(0).setSelected(true);
        mViews.add(new MultiplyView(this).initSingleView(mContext, mPresenter.mSingleClassifyEntity.getData(), mDropDownMenu));

        RecyclerView recyclerView = new RecyclerView(mContext);
        NormalAdapter orderAdapter = new NormalAdapter(R.layout.item_normal, CommonUtils.createOrderList());
        recyclerView.setAdapter(orderAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mViews.add(recyclerView);
        orderAdapter.setOnItemClickListener((adapter, view, index) -> {
            // Choosing an order restarts from page 1 and keeps the other filters.
            mSmartRefreshLayout.setNoMoreData(false);
            mOrderType = orderAdapter.getData().get(index).gettClassiftCode();
            mPresenter.queryPersonList(UpdateStatus.REFRESH, mCityName, mSecondType, mThirdType, mOrderType);
            mDropDownMenu.setTabText(orderAdapter.getData().get(index).getName());
            mDropDownMenu.closeMenu();
        });
        mDropDownMenu.setOnBackClickListener(this::finish);
        mDropDownMenu.setDropDownMenu(Arrays.asList(titles), mViews, mView, true);
        mDropDownMenu.setTopTitle("个人号");
        mDropDownMenu.setBack();
    }

    @Override
    public void updatePersonList(List<PersonListEntity.DataBean.ContentBean> list) {
        if (mPresenter.mPage >= mPresenter.mTotalPages) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        // Each refresh builds a new adapter, so earlier pages are dropped.
        mPersonListAdapter = new PersonListAdapter(R.layout.item_simple, list);
        mPersonListAdapter.setEmptyView(UIUtils.placeView(mContext, UIUtils.PlaceEmpty.EMPTY_LIST));
        mContentView.setAdapter(mPersonListAdapter);
        mPersonListAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mUserInfo == null || mUserInfo.getUserId() == 0) {
                ToastUtil.showShortToast("您尚未登录,请先登录再进行详情查看");
                return;
            }
            Intent intent = new Intent(mContext, ReviewPersonActivity.class);
            intent.putExtra("user_id", mUserInfo.getUserId());
            intent.putExtra("pass_id", ((PersonListAdapter) adapter).getData().get(position).getId());
            startActivity(intent);
        });
        mSmartRefreshLayout.finishRefresh(0);
    }

    @Override
    public void loadMorePersonList(List<PersonListEntity.DataBean.ContentBean> list) {
        mPersonListAdapter.addData(list);
        if (mPresenter.mPage >= mPresenter.mTotalPages) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMore(0);
        }
    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showDialog(String msg) {

    }

    /**
     * A third-level type picked in the menu: only it filters the list; city and order are kept.
     */
    @Override
    public void normalBack(String secondType, String thirdType) {
        mSecondType = "";
        mThirdType = thirdType;
        mDropDownMenu.closeMenu();
        mSmartRefreshLayout.setNoMoreData(false);
        mPresenter.queryPersonList(UpdateStatus.REFRESH, mCityName, mSecondType, mThirdType, mOrderType);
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
