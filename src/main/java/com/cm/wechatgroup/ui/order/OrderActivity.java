/*
 * Recharge screen with two tabs, asset top-up and diamond exchange. Each tab is a fragment in a
 * ViewPager driven by a MagicIndicator tab bar. The launching Intent supplies the user id, a
 * starting asset snapshot and the start tab, and initData builds the pages and indicator from
 * them. A text line above the pages shows the balance or the diamond count for the current tab,
 * and the diamond icon's visibility records which one is shown. The presenter fetches a fresh
 * snapshot on every resume and on each ResumeOrderEvent, and delivers it through updateAssetData.
 */
package com.cm.wechatgroup.ui.order;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpActivity;
import com.cm.wechatgroup.base.BaseMvpFragment;
import com.cm.wechatgroup.event.ResumeOrderEvent;
import com.cm.wechatgroup.retrofit.entity.OrderInformationEntity;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.ui.controller.pager.PageAdapter;
import com.cm.wechatgroup.ui.order.compoent.AmountComponent;
import com.cm.wechatgroup.ui.order.compoent.DiamondComponent;
import com.cm.wechatgroup.ui.order.compoent.ViewPagerForScrollerView;
import com.cm.wechatgroup.ui.wallet.detail.WDetailActivity;
import com.cm.wechatgroup.utils.EventBusUtil;
import com.cm.wechatgroup.utils.TextUtils;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderActivity extends BaseMvpActivity<OrderPresenter> implements OrderView {
    @BindView(R.id.bar_back)
    RelativeLayout mBarBack;
    @BindView(R.id.bar_title)
    TextView mBarTitle;
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.type_name_desc)
    TextView mTypeNameDesc;
    @BindView(R.id.diamond)
    ImageView mDiamondSrc;

    @BindView(R.id.container)
    ViewPagerForScrollerView mContainer;
    @BindView(R.id.detail)
    TextView mDetail;

    /**
     * The index order must match the page keys set in initPageAdapter.
     */
    List<String> mTabTitles;
    /**
     * Comes from the pass_id extra. 0 means the extra was absent, and then no asset refresh is
     * requested.
     */
    private int mUserId;
    private static String[] TAB_TITLES = {"资产充值", "钻石兑换"};

    /**
     * The current tab index. It starts from the type extra, follows title taps and swipes, and is
     * forwarded to the detail screen.
     */
    int mIntentPosition;

    private PageAdapter mPageAdapter;

    /**
     * The asset snapshot shown in the text line. It starts as the data extra and is replaced by
     * each successful refresh. changeStr reads it, so it must be non-null before any tab text is
     * built.
     */
    private OrderInformationEntity.DataBean mBean;

    public OrderActivity() {
        // Arrays.asList gives a fixed-size list backed by TAB_TITLES.
        mTabTitles = Arrays.asList(TAB_TITLES);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregister in onDestroy. While registered, resumeOrder receives posted
        // ResumeOrderEvents.
        EventBusUtil.register(this);
    }

    @Override
    protected void initData() {
        mBarTitle.setText("充值");
        // Extras are read before the pages and indicator are built, because both use the id, the
        // snapshot and the start tab.
        mUserId = getIntent().getIntExtra("pass_id", 0);
        mBean = (OrderInformationEntity.DataBean) getIntent().getSerializableExtra("data");
        mIntentPosition = getIntent().getIntExtra("type", 0);
        // The pager gets its adapter before initIndicator, which binds the indicator and may jump
        // to the start tab.
        initPageAdapter();
        initIndicator();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the request when no pass_id extra was given.
        if (mUserId != 0) {
            mPresenter.updateAssetsInfo(mUserId);
        }
    }

    @Override
    protected void initView() {
        mPresenter.addRxJava(RxView.clicks(mBarBack).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> finish()));
        mPresenter.addRxJava(RxView.clicks(mDetail).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> {
            Intent intent = new Intent(mContext, WDetailActivity.class);
            intent.putExtra("pass_id", mUserId);
            // Passes the selected tab so the detail screen opens on the matching type.
            intent.putExtra("type", mIntentPosition);
            startActivity(intent);
        }));
    }

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    public void showDialog(String msg) {
        startDialog(msg);
    }

    @Override
    public void dismissDialog() {
        cancelDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resumeOrder(ResumeOrderEvent event) {
        if (mUserId != 0) {
            mPresenter.updateAssetsInfo(mUserId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public void updateAssetData(OrderInformationEntity.DataBean bean) {
        // Stored first, so later tab switches in changeStr show the refreshed numbers.
        mBean = bean;
        String text;
        // The icon is visible only after changeStr chose a non-zero tab, so it picks the matching
        // figure. On tab 1 the line shows the diamond count; on tab 0 it shows the balance with a
        // yuan suffix.
        if (mDiamondSrc.getVisibility() == View.VISIBLE) {
            text = "<font color=\"#333333\"> 钻石数量: </font> <font color=\"#FE5A55\">" + TextUtils.subZeroAndDot(mBean.getDiamondNumber() + "") + "</font>";
        } else {
            text = "<font color=\"#333333\"> 我的余额: </font> <font color=\"#FE5A55\">" + TextUtils.subZeroAndDot(mBean.getUserBalance() + "") + "元</font>";
        }
        // Html.fromHtml turns the font tags into styled text, with the label and the figure in
        // different colours.
        mTypeNameDesc.setText(Html.fromHtml(text));
    }

    private void initPageAdapter() {
        // Keys 0 and 1 line up with TAB_TITLES. The asset page gets the starting snapshot and the
        // user id; the diamond page gets only the user id.
        SparseArray<BaseMvpFragment> pagers = new SparseArray<>();
        pagers.put(0, AmountComponent.newInstance(mBean, mUserId));
        pagers.put(1, DiamondComponent.newInstance(mUserId));
        mPageAdapter = new PageAdapter(getSupportFragmentManager(), pagers);
        mContainer.setAdapter(mPageAdapter);
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);   //标题均分导航栏宽度
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null check gives zero tabs if no titles exist. The constructor always sets
                // two, so this returns 2 here.
                return mTabTitles == null ? 0 : mTabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mTabTitles.get(index));
                simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.text_type));
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.tab_selected_color));
                // A tap updates the text and icon at once, moves the pager and records the tab.
                // When the page actually changes, onPageSelected repeats the same two updates.
                simplePagerTitleView.setOnClickListener(v -> {
                    changeStr(index);
                    mContainer.setCurrentItem(index);
                    mIntentPosition = index;
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // The underline is as wide as the title text rather than the whole tab cell.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(context.getResources().getColor(R.color.tab_selected_color));
                return linePagerIndicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        //设置分割线
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The padding is given as 15 dp and converted to pixels with UIUtil.dip2px.
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        // Links pager scrolling to the indicator, so swipes move the highlight and underline.
        ViewPagerHelper.bind(mIndicator, mContainer);
        // The pager starts on page 0, so only a non-zero start tab needs a jump. For example,
        // type=1 opens on diamond exchange.
        if (mIntentPosition != 0) {
            mContainer.setCurrentItem(mIntentPosition);
        }
        // Called for every start tab, including 0, because the listener added below never reports
        // the initial page.
        changeStr(mIntentPosition);
        // A swipe changes the page without a title tap, so the text and the detail type follow the
        // pager too, from after the start tab's jump.
        mContainer.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                changeStr(position);
                mIntentPosition = position;
            }
        });
    }

    /**
     * Sets the diamond icon and the summary text for a tab index. Index 0 hides the icon and shows
     * the balance in yuan; any other index shows the icon and the diamond count. updateAssetData
     * later reads that icon state to choose the same figure.
     */
    final void changeStr(int index) {
        String text;
        if (index == 0) {
            mDiamondSrc.setVisibility(View.GONE);
            text = "<font color=\"#333333\"> 我的余额: </font> <font color=\"#FE5A55\">" + TextUtils.subZeroAndDot(mBean.getUserBalance() + "") + "元</font>";
        } else {
            mDiamondSrc.setVisibility(View.VISIBLE);
            text = "<font color=\"#333333\"> 钻石数量: </font> <font color=\"#FE5A55\">" + TextUtils.subZeroAndDot(mBean.getDiamondNumber() + "") + "</font>";
        }
        mTypeNameDesc.setText(Html.fromHtml(text));
    }
}
