/*
 * Lists mini programs filtered by a second-level code from the launching intent, a third-level
 * code chosen in a category panel, and an order type chosen from an order panel. Both panels sit
 * in a drop-down menu above a pull-to-refresh list. Every filter change stores its code in a field
 * and re-queries with REFRESH, so later refreshes and load-mores reuse the current filters.
 * initView relies on the views and beans that initData creates, so initData has to run first. The
 * presenter answers through refreshData, loadMore and the cancel methods.
 */
package com.cm.wechatgroup.ui.mp.classify;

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
import com.cm.wechatgroup.retrofit.entity.MiniPListEntity;
import com.cm.wechatgroup.ui.mp.adapter.MiniListAdapter;
import com.cm.wechatgroup.ui.review.m.MPDetailActivity;
import com.cm.wechatgroup.ui.sg.adapter.NormalAdapter;
import com.cm.wechatgroup.ui.sg.adapter.SecondClassifyData;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.GsonUtil;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.utils.UIUtils;
import com.cm.wechatgroup.utils.UpdateStatus;
import com.cm.wechatgroup.view.dropmenu.DropDownMenu;
import com.cm.wechatgroup.view.multiply.MultiplyView;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MinClassifyActivity extends BaseMvpActivity<MinClassifyPresenter> implements MinClassifyView {
    @BindView(R.id.drop_menu)
    DropDownMenu mDropDownMenu;
    private LoginEntity.DataBean mUserInfo;
    private MultiplyView mMultiplyView;
    private List<AllClassifyAllEntity.DataBean.ThirdClassifyBean> mThirdClassifyBeans;
    private MiniListAdapter mMiniListAdapter;
    private List<View> mViews = new ArrayList<>();
    private String[] titles = {"按种类", "按时间"};
    private View mView;
    private RecyclerView mMinRecycler;
    private SmartRefreshLayout mSmartRefreshLayout;
    private String mSecondCode = "";
    private String mThirdCode = "";
    private String mOrderType = "";
    private List<SecondClassifyData> mClassifyDatas = new ArrayList<>();
    private List<SecondClassifyData.ThirdClassifyData> mOrderList = new ArrayList<>();
    @Override
    protected void initData() {
        // Replaces the empty default, and this second code is then sent unchanged with every query
        // from this screen.
        mSecondCode = getIntent().getStringExtra("second_type");
        String secondList = getIntent().getStringExtra("third_type");
        // The third-type extra holds a JSON array of category beans, which becomes the option list
        // of the category panel.
        mThirdClassifyBeans = GsonUtil.getGsonInstance().fromJson(secondList, new TypeToken< List<AllClassifyAllEntity.DataBean.ThirdClassifyBean> >() {
        }.getType());
        // The first category, if any, starts selected.
        if (!mThirdClassifyBeans.isEmpty())
            mThirdClassifyBeans.get(0).setSelected(true);
        // Inflated without a parent, because initView later hands it to the drop-down menu as the
        // content shown under the tabs.
        mView = LayoutInflater.from(mContext).inflate(R.layout.content_view, null);
        mMinRecycler = (RecyclerView) mView.findViewById(R.id.content_recycler);
        mSmartRefreshLayout = (SmartRefreshLayout) mView.findViewById(R.id.smart_refresh);
        // Listeners are attached before the first query so the refresh header and load-more footer
        // can be ended by the presenter's callbacks.
        initRefresh();
        mUserInfo= CommonUtils.getUserMsg();
        mOrderList.addAll(CommonUtils.createOrderList());
        // The first query uses empty third code and order type, since no panel choice has been
        // made yet.
        mPresenter.queryMiniList(UpdateStatus.REFRESH,mSecondCode,mThirdCode,mOrderType);
    }

    private void initRefresh() {
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Re-enables load-more, which an earlier last page may have switched off. Otherwise a
            // new first page could never be extended.
            mSmartRefreshLayout.setNoMoreData(false);
            mPresenter.queryMiniList(UpdateStatus.REFRESH,mSecondCode,mThirdCode,mOrderType);
        });
        // Uses the same filters as the last refresh. The presenter advances the page number
        // itself.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.queryMiniList(UpdateStatus.LOAD_MORE,mSecondCode,mThirdCode,mOrderType));
    }

    @Override
    protected void initView() {
        mMultiplyView = new MultiplyView(new MultiplyView.AdapterMake() {
            @Override
            public void mainBack(String mainCode) {

            }

            @Override
            public void normalBack(String secondCode, String thirdCode) {
                mSecondCode = secondCode;
                mThirdCode = thirdCode;
                mSmartRefreshLayout.setNoMoreData(false);
                mPresenter.queryMiniList(UpdateStatus.REFRESH,mSecondCode,mThirdCode,mOrderType);
            }
        });
        mMinRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        // Panel order must match titles: index 0 is the category panel, index 1 the order panel.
        mViews.add(mMultiplyView.initSingleMPView(mContext,mThirdClassifyBeans,mDropDownMenu));
        RecyclerView view=new RecyclerView(mContext);
        NormalAdapter adapter=new NormalAdapter(R.layout.item_normal,mOrderList);
        view.setAdapter(adapter);
        view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        mViews.add(view);
        // Picking an order stores its code, shows its name on the tab, reloads from page one and
        // closes the open panel.
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            mOrderType=mOrderList.get(position).gettClassiftCode();
            mSmartRefreshLayout.setNoMoreData(false);
            mDropDownMenu.setTabText(((NormalAdapter)adapter1).getData().get(position).getName());
            mPresenter.queryMiniList(UpdateStatus.REFRESH,mSecondCode,mThirdCode,mOrderType);
            mDropDownMenu.closeMenu();
        });
        mDropDownMenu.setOnBackClickListener(() -> finish());
        mDropDownMenu.setDropDownMenu(Arrays.asList(titles), mViews, mView,true);
        mDropDownMenu.setTopTitle("小程序");
        mDropDownMenu.setBack();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_min_classify;
    }

    @Override
    public void showDialog(String msg) {

    }

    @Override
    public void dismissDialog() {

    }
    @Override
    public void initDropView(AllClassifyAllEntity allClassifyEntity) {

    }
    @Override
    public MinClassifyPresenter createPresenter() {
        return new MinClassifyPresenter(this);
    }

    @Override
    public void refreshData(List<MiniPListEntity.DataBean.ContentBean> dataList) {
        // Both values come from the presenter. For example, with mPage 1 and mTotalPages 1, the
        // footer is set to no more data at once. An empty result with zero total pages also ends
        // it, since 1 >= 0.
        if (mPresenter.mPage>=mPresenter.mTotalPages){
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        // Each refresh builds a new adapter from the first page, discarding the pages added by
        // earlier load-mores.
        mMiniListAdapter=null;
        mMiniListAdapter=new MiniListAdapter(R.layout.item_simple,dataList);
        mMinRecycler.setAdapter(mMiniListAdapter);
        mMiniListAdapter.setEmptyView(UIUtils.placeView(mContext, UIUtils.PlaceEmpty.EMPTY_LIST));
        mMiniListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A missing user and a user id of 0 are both treated as not logged in. The detail
            // screen opens only for a real id.
            if (mUserInfo==null){
                ToastUtil.showShortToast("您尚未登录,请先登录再进行详情查看");
                return;
            }
            if (mUserInfo.getUserId()==0){
                ToastUtil.showShortToast("您尚未登录,请先登录再进行详情查看");
                return;
            }
            Intent intent=new Intent(mContext, MPDetailActivity.class);
            intent.putExtra("user_id",mUserInfo.getUserId());
            intent.putExtra("data_id",((MiniListAdapter)adapter).getData().get(position).getId());
            startActivity(intent);
        });
        // Ends the refresh header with no delay once the new list is in place.
        mSmartRefreshLayout.finishRefresh(0);
    }

    @Override
    public void loadMore(List<MiniPListEntity.DataBean.ContentBean> dataList) {
        // No adapter exists if no refresh has succeeded yet. In that case the page is dropped,
        // although the footer is still ended below.
        if (mMiniListAdapter!=null){
            mMiniListAdapter.addData(dataList);
        }
        // For example, after page 3 of 3 the footer turns off further loading. Otherwise it is
        // ended normally so the next pull can load again.
        if (mPresenter.mPage>=mPresenter.mTotalPages){
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }else{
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
