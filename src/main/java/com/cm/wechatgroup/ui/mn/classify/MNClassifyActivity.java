/*
 * Lists official accounts of one second-level category, filtered by a third-level type and sorted
 * by a chosen order, with pull-to-refresh and paging. initData reads the category from the intent,
 * builds the content view and starts the first refresh. initView then puts two panels, a type
 * picker and an order list, into DropDownMenu; it uses fields set in initData, so initData must
 * run first. Each filter change or pull stores the codes in fields and calls queryMnLists on the
 * presenter. The presenter answers through refreshData, loadMore, cancelRefresh or cancelLoadMore.
 */
package com.cm.wechatgroup.ui.mn.classify;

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
import com.cm.wechatgroup.retrofit.entity.MNListEntity;
import com.cm.wechatgroup.ui.mn.adapter.MNListAdapter;
import com.cm.wechatgroup.ui.review.n.MNDetailActivity;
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

/**
 * 公众号分类列表
 */
public class MNClassifyActivity extends BaseMvpActivity<MNClassifyPresenter> implements MNClassifyView {

    @BindView(R.id.drop_menu)
    DropDownMenu mDropDownMenu;

    private List<View> mViews = new ArrayList<>();
    /**
     * Tab titles, by kind and by time. Their order must match the order in which initView adds the
     * two panels to mViews.
     */
    private String[] titles = {"按种类", "按时间"};
    private MNListAdapter mMnListAdapter;
    private MultiplyView mMultiplyView;
    private View mView;
    private RecyclerView mMinRecycler;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * The three codes are sent with every query, so refreshes and later pages keep the active
     * filter. mSecondCode is replaced in initData, and the picker and order callbacks overwrite
     * the others.
     */
    private String mSecondCode = "";
    private String mThirdCode = "";
    private String mOrderType = "";
    private List<SecondClassifyData> mClassifyDatas = new ArrayList<>();
    /**
     * Order choices from CommonUtils.createOrderList. The order panel's adapter shows this list,
     * and clicks index into it.
     */
    private List<SecondClassifyData.ThirdClassifyData> mOrderList = new ArrayList<>();
    private List<AllClassifyAllEntity.DataBean.ThirdClassifyBean> mThirdClassifyBeans;
    //用户信息
    private LoginEntity.DataBean mUserInfo;

    @Override
    protected void initData() {
        // The "third_type" extra must be a JSON list. A missing extra gives null from Gson, and an
        // empty list leaves nothing selected.
        mSecondCode = getIntent().getStringExtra("second_type");
        mThirdClassifyBeans = GsonUtil.getGsonInstance().fromJson(getIntent().getStringExtra("third_type"), new TypeToken<List<AllClassifyAllEntity.DataBean.ThirdClassifyBean>>(){}.getType());
        if (!mThirdClassifyBeans.isEmpty())
            mThirdClassifyBeans.get(0).setSelected(true);

        // The content view is inflated without a parent because setDropDownMenu later places it
        // inside the menu.
        mView = LayoutInflater.from(mContext).inflate(R.layout.content_view, null);
        mMinRecycler = mView.findViewById(R.id.content_recycler);
        mSmartRefreshLayout = mView.findViewById(R.id.smart_refresh);
        // Must run after mSmartRefreshLayout is found, since the listeners are attached to it.
        initRefresh();

        // The user is read only here, so a login made after this activity opens is not seen by the
        // detail click check.
        mUserInfo = CommonUtils.getUserMsg();

        mOrderList.addAll(CommonUtils.createOrderList());
        // The first load asks for page 1 with the category from the intent and empty type and
        // order codes.
        mPresenter.queryMnLists(UpdateStatus.REFRESH, mSecondCode, mThirdCode,mOrderType);
    }

    private void initRefresh() {
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Clearing the no-more-data flag enables load-more again after an earlier page reached
            // the last one.
            mSmartRefreshLayout.setNoMoreData(false);
            mPresenter.queryMnLists(UpdateStatus.REFRESH, mSecondCode, mThirdCode,mOrderType);
        });

        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.queryMnLists(UpdateStatus.LOAD_MORE, mSecondCode, mThirdCode,mOrderType));
    }

    @Override
    protected void initView() {
        mMultiplyView = new MultiplyView(new MultiplyView.AdapterMake() {
            @Override
            public void normalBack(String secondCode, String thirdCode) {
                mSecondCode = secondCode;
                mThirdCode = thirdCode;
                mSmartRefreshLayout.setNoMoreData(false);
                mPresenter.queryMnLists(UpdateStatus.REFRESH, mSecondCode, mThirdCode,mOrderType);
            }

            @Override
            public void mainBack(String main_code) {

            }
        });

        mMinRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The first panel is a single-choice picker over mThirdClassifyBeans; initData has already
        // marked the first entry as selected.
        mViews.add(mMultiplyView.initSingleMPView(mContext, mThirdClassifyBeans, mDropDownMenu));

        RecyclerView thirdRecycler = new RecyclerView(mContext);
        NormalAdapter adapter = new NormalAdapter(R.layout.item_normal, mOrderList);
        thirdRecycler.setAdapter(adapter);
        thirdRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        mViews.add(thirdRecycler);
        // Clicking an order stores its code, shows its name on the tab, reloads from page 1 and
        // closes the menu.
        adapter.setOnItemClickListener((adapter1, view, i) -> {
            mOrderType = mOrderList.get(i).gettClassiftCode();
            mSmartRefreshLayout.setNoMoreData(false);
            mDropDownMenu.setTabText(((NormalAdapter) adapter1).getData().get(i).getName());
            mPresenter.queryMnLists(UpdateStatus.REFRESH, mSecondCode, mThirdCode,mOrderType);
            mDropDownMenu.closeMenu();
        });

        mDropDownMenu.setOnBackClickListener(() -> finish());
        mDropDownMenu.setDropDownMenu(Arrays.asList(titles), mViews, mView, true);
        mDropDownMenu.setTopTitle("公众号");
        mDropDownMenu.setBack();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_min_classify;
    }

    @Override
    public MNClassifyPresenter createPresenter() {
        return new MNClassifyPresenter(this);
    }

    @Override
    public void refreshData(List<MNListEntity.DataBean.ContentBean> contentData) {
        // After a refresh mPage is 1. If totalPages is 1 (or 0), the footer is ended at once and
        // load-more is not offered.
        if (mPresenter.mPage >= mPresenter.mTotalPages) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }

        // Each refresh builds a new adapter, which replaces the whole list. The empty view appears
        // when contentData is empty, and the click listener is attached again because it belongs
        // to the adapter.
        mMnListAdapter = null;
        mMnListAdapter = new MNListAdapter(R.layout.item_simple, contentData);
        mMnListAdapter.setEmptyView(UIUtils.placeView(mContext, UIUtils.PlaceEmpty.EMPTY_LIST));
        mMinRecycler.setAdapter(mMnListAdapter);
        mMnListAdapter.setOnItemClickListener((adapter, view, position) -> {
            //判断用户是否登录
            if (null == mUserInfo){
                ToastUtil.showShortToast("您尚未登录,请先登录再进行详情查看");
                return;
            }else if (mUserInfo.getUserId() == 0){
                ToastUtil.showShortToast("您尚未登录,请先登录再进行详情查看");
                return;
            }

            Intent intent = new Intent(mContext, MNDetailActivity.class);
            // The detail screen receives the user id as pass_id and the tapped item's id as data.
            intent.putExtra("pass_id",mUserInfo.getUserId());
            intent.putExtra("data",((MNListAdapter) adapter).getData().get(position).getId());
            startActivity(intent);
        });

        mSmartRefreshLayout.finishRefresh(0);
    }

    @Override
    public void loadMore(List<MNListEntity.DataBean.ContentBean> contentData) {
        // A page that arrives before any refresh has created an adapter is dropped.
        if (null != mMnListAdapter) {
            mMnListAdapter.addData(contentData);
        }

        // Example: with totalPages 3, the arrival of page 2 only ends the footer; after page 3,
        // mPage is 3 and load-more is turned off.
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
        // Called by the presenter after a failed refresh, so the header stops spinning while the
        // current list stays.
        mSmartRefreshLayout.finishRefresh(0);
    }

    @Override
    public void cancelLoadMore() {
        mSmartRefreshLayout.finishLoadMore(0);
    }
}
