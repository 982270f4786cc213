/*
 * Shows the user's wallet with two tabs, asset and diamond, and switches the header style, the
 * balance text and the recent-records list between them. initData reads the user from CommonUtils
 * and the starting balances from the intent's "data" extra, then wires the click streams and
 * builds the tab strip. onResume asks WPresenter for order information and for the current tab's
 * log. The presenter answers through WView: updateAmountLog and updateDiamondLog replace the
 * RecyclerView's adapter, and updateDiamondInformation refreshes both balances. mClickPosition is
 * the shared tab state that decides which log is reloaded, which balance is shown and which "type"
 * extra goes to the next screens.
 */
package com.cm.wechatgroup.ui.wallet.n;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.Guideline;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpActivity;
import com.cm.wechatgroup.retrofit.entity.AmountChangeEntity;
import com.cm.wechatgroup.retrofit.entity.DiamondChangeEntity;
import com.cm.wechatgroup.retrofit.entity.LoginEntity;
import com.cm.wechatgroup.retrofit.entity.OrderInformationEntity;
import com.cm.wechatgroup.retrofit.entity.UserInfoEntity;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.ui.notice.RechargeNotice;
import com.cm.wechatgroup.ui.order.OrderActivity;
import com.cm.wechatgroup.ui.wallet.adapter.AmountListAdapter;
import com.cm.wechatgroup.ui.wallet.adapter.DiamondListAdapter;
import com.cm.wechatgroup.ui.wallet.detail.WDetailActivity;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.TextUtils;
import com.cm.wechatgroup.utils.UIUtils;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class WActivity extends BaseMvpActivity<WPresenter> implements WView {
    @BindView(R.id.change_bg)
    LinearLayout mChangeBg;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.guideline)
    Guideline mGuideline;
    @BindView(R.id.change_balance)
    TextView mChangeBalance;
    @BindView(R.id.change_ll_diamond)
    LinearLayout mChangeLlDiamond;
    @BindView(R.id.change_notice)
    ImageView mChangeNotice;
    @BindView(R.id.change_charge_img)
    ImageView mChangeChargeImg;
    @BindView(R.id.change_charge_tv)
    TextView mChangeChargeTv;
    @BindView(R.id.change_detail_img)
    ImageView mChangeDetailImg;
    @BindView(R.id.change_detail_tv)
    TextView mChangeDetailTv;
    @BindView(R.id.change_title_tv)
    TextView mChangeTitleTv;
    @BindView(R.id.rl_all)
    RelativeLayout mRlAll;
    @BindView(R.id.data_recycler)
    RecyclerView mDataRecycler;
    @BindView(R.id.balance)
    TextView mBalance;
    @BindView(R.id.re_charge)
    RelativeLayout mRecharge;
    @BindView(R.id.charge_detail)
    RelativeLayout mDetail;
    /**
     * Selected tab, starting on the asset tab. Only the tab titles' click listener writes it;
     * onResume, updateDiamondInformation and the navigation click handlers read it.
     */
    int mClickPosition = 0;//0=资产，1=钻石
    @BindView(R.id.choose)
    MagicIndicator mIndicator;
    /**
     * Order matters: index 0 must be the asset title and index 1 the diamond title, to match the
     * index test in getTitleView's click listener.
     */
    private static String[] TAB_TITLES = {"资产", "钻石"};
    private UserInfoEntity mEntity;
    private LoginEntity.DataBean mUserInfo;
    /**
     * Cached balances let a tab switch redraw mBalance without a request; they are seeded from the
     * intent extra and overwritten by updateDiamondInformation.
     */
    private double mAmountBalance = 0.0;
    private double mDiamondBalance = 0.0;
    List<String> mTabTitles = Arrays.asList(TAB_TITLES);


    @Override
    protected int getLayoutId() {
        return R.layout.activity_w;
    }

    @Override
    public WPresenter createPresenter() {
        return new WPresenter(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void initData() {
        // mUserInfo may be null; every request and navigation in this class checks it first, so
        // with no stored user the screen shows only the intent's balances.
        mUserInfo = CommonUtils.getUserMsg();
        // The launching intent must carry a UserInfoEntity under "data" whose getData() is
        // non-null; otherwise the next two lines throw.
        mEntity = (UserInfoEntity) getIntent().getSerializableExtra("data");
        mAmountBalance = mEntity.getData().getBalanceAmount();
        mDiamondBalance = mEntity.getData().getDiamondNumber();

        makeIn();
        mTitle.setText("我的钱包");
        // Concatenation turns the double into text before TextUtils.subZeroAndDot formats it, e.g.
        // 12.0 becomes "12.0"; every place that sets mBalance uses this pattern.
        mBalance.setText(TextUtils.subZeroAndDot(mAmountBalance + ""));
        // The screen opens on the asset tab, so the asset log is the one requested here.
        if (null != mUserInfo)
            mPresenter.obtainAmountLog(mUserInfo.getUserId());
        mChangeNotice.setBackground(getResources().getDrawable(R.mipmap.notice_red));


        // Each click stream goes through RxSchedulerHelper.view_main(1), and its subscription is
        // handed to the presenter through addRxJava.
        mPresenter.addRxJava(RxView.clicks(mChangeNotice)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(o -> {
                    startActivity(new Intent(mContext, RechargeNotice.class));
                }));
        mPresenter.addRxJava(RxView.clicks(mBack)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(o -> {
                    finish();
                }));

        // The all-records row and the detail button in the next block open WDetailActivity the
        // same way, passing the user id and the current tab as "type".
        mPresenter.addRxJava(RxView.clicks(mRlAll)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(o -> {
                    if (null != mUserInfo) {
                        Intent intent = new Intent(mContext, WDetailActivity.class);
                        intent.putExtra("pass_id", mUserInfo.getUserId());
                        intent.putExtra("type", mClickPosition);
                        startActivity(intent);
                    }

                }));
        mPresenter.addRxJava(RxView.clicks(mDetail)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(o -> {
                    if (null != mUserInfo) {
                        Intent intent = new Intent(mContext, WDetailActivity.class);
                        intent.putExtra("pass_id", mUserInfo.getUserId());
                        intent.putExtra("type", mClickPosition);
                        startActivity(intent);
                    }

                }));
        mPresenter.addRxJava(RxView.clicks(mRecharge)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(o -> {
                    // Recharge needs the order data that only a successful obtainOrderInformation
                    // stores in mPresenter.mDataBean; onResume makes the first request, and until
                    // that response arrives taps do nothing.
                    if (null != mUserInfo && null != mPresenter.mDataBean) {
                        Intent intent = new Intent(mContext, OrderActivity.class);
                        intent.putExtra("pass_id", mUserInfo.getUserId());
                        intent.putExtra("data", mPresenter.mDataBean);
                        intent.putExtra("type", mClickPosition);
                        startActivity(intent);
                    }

                }));
        initChoose();

    }

    /**
     * Builds the two-tab strip without a ViewPager. The navigator adapter creates one title per
     * entry of mTabTitles plus a line indicator, and a title click drives both the content switch
     * and the indicator position.
     */
    private void initChoose() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full indicator width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return (mTabTitles == null ? 0 : mTabTitles.size());
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mTabTitles.get(index));
                // Normal and selected colours are both white, so only the line indicator marks
                // which tab is selected.
                simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.white));
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.white));
                simplePagerTitleView.setOnClickListener(view -> {
                    if (index == 0) {
                        changeToAsset();
                        mClickPosition = 0;
                    } else {
                        changeToDiamond();
                        mClickPosition = 1;
                    }
                    // No pager is attached, so the indicator is told the selected index directly
                    // to move its line, and the navigator is refreshed to redraw the titles.
                    mIndicator.onPageSelected(index);
                    commonNavigator.notifyDataSetChanged();
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(context.getResources().getColor(R.color.white));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers are drawn only between the titles, inset 18dp at the top and bottom.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 18));

    }

    /**
     * Restyles the header for the asset tab, shows the cached amount balance and requests the
     * asset log. Neither this method nor changeToDiamond sets mClickPosition; the caller does
     * that.
     */
    final void changeToAsset() {
        mChangeBg.setBackground(getResources().getDrawable(R.mipmap.bg_red));
        mChangeBalance.setVisibility(View.VISIBLE);
        mChangeLlDiamond.setVisibility(View.INVISIBLE);
        mChangeChargeImg.setImageResource(R.mipmap.charge_red);
        mChangeChargeTv.setText("立即充值");
        mChangeDetailImg.setImageResource(R.mipmap.detail_red);
        mChangeDetailTv.setText("资产明细");
        mChangeTitleTv.setText("近期资产明细");
        mBalance.setText(TextUtils.subZeroAndDot(mAmountBalance + ""));
        mChangeNotice.setBackground(getResources().getDrawable(R.mipmap.notice_red));
        if (null != mUserInfo)
            mPresenter.obtainAmountLog(mUserInfo.getUserId());
    }

    /**
     * Diamond counterpart of changeToAsset: it uses the yellow resources, puts the cached diamond
     * count in mBalance and requests the diamond log.
     */
    final void changeToDiamond() {
        mChangeBg.setBackground(getResources().getDrawable(R.mipmap.bg_yellow));
        mChangeBalance.setVisibility(View.INVISIBLE);
        mChangeLlDiamond.setVisibility(View.VISIBLE);
        mBalance.setText(TextUtils.subZeroAndDot(mDiamondBalance + ""));
        mChangeChargeImg.setImageResource(R.mipmap.charge_yellow);
        mChangeChargeTv.setText("兑换资产");
        mChangeDetailImg.setImageResource(R.mipmap.detail_yellow);
        mChangeDetailTv.setText("钻石明细");
        mChangeTitleTv.setText("近期钻石明细");
        mChangeNotice.setBackground(getResources().getDrawable(R.mipmap.notice_yellow));
        if (null != mUserInfo)
            mPresenter.obtainDiamondLog(mUserInfo.getUserId());
    }

    /**
     * Runs on first display and again on each return from RechargeNotice, WDetailActivity or
     * OrderActivity, so the balances and the current tab's log are fetched anew.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (null != mUserInfo) {
            mPresenter.obtainOrderInformation(mUserInfo.getUserId());
            if (0 == mClickPosition)
                mPresenter.obtainAmountLog(mUserInfo.getUserId());
            else
                mPresenter.obtainDiamondLog(mUserInfo.getUserId());
        }

    }

    /**
     * Builds a new adapter on each call instead of updating the old one. An empty list shows the
     * UIUtils.placeView placeholder, and the presenter also sends one on a non-zero response code.
     */
    @Override
    public void updateDiamondLog(List<DiamondChangeEntity.DataBean.ContentBean> list) {
        list.size();
        DiamondListAdapter mAdapter = new DiamondListAdapter(R.layout.item_diamond_log, list);
        View empty = UIUtils.placeView(mContext, UIUtils.PlaceEmpty.EMPTY_RECORDING);
        mAdapter.setEmptyView(empty);
        mDataRecycler.setAdapter(mAdapter);
        mDataRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        );
    }

    @Override
    public void updateAmountLog(List<AmountChangeEntity.DataBean.ContentBean> list) {
        list.size();
        // Uses the same row layout as the diamond list, but AmountListAdapter binds the records.
        AmountListAdapter mAdapter = new AmountListAdapter(R.layout.item_diamond_log, list);
        View empty = UIUtils.placeView(mContext, UIUtils.PlaceEmpty.EMPTY_RECORDING);
        mAdapter.setEmptyView(empty);
        mDataRecycler.setAdapter(mAdapter);
        mDataRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Both cached balances are refreshed, with the user balance feeding the amount side. Only the
     * current tab's value is displayed now; the other is shown from the cache on the next tab
     * switch.
     */
    @Override
    public void updateDiamondInformation(OrderInformationEntity.DataBean dataBean) {
        mDiamondBalance = dataBean.getDiamondNumber();
        mAmountBalance = dataBean.getUserBalance();
        if (0 == mClickPosition)
            mBalance.setText(TextUtils.subZeroAndDot(mAmountBalance + ""));
        else
            mBalance.setText(TextUtils.subZeroAndDot(mDiamondBalance + ""));
    }


    @Override
    public void showDialog(String msg) {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
