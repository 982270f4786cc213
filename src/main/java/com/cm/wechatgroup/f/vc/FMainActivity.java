/*
 * Hosts the main screen: a five-slot tab bar over a pager of four fragments, because the middle
 * add tab opens a popup instead of a page. Tab taps go through the listener set in initView. Tabs
 * before ADD_POSITION show the page of the same index, and later tabs show index minus one; the
 * last tab first passes the login check in initLogin. mClickedPosition remembers the last real tab
 * so the bar can snap back after an add tap. EventBus events reset to the first tab, jump to the
 * second, or open the last tab.
 */
package com.cm.wechatgroup.f.vc;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import butterknife.BindView;

import com.cm.wechatgroup.Config;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpActivity;
import com.cm.wechatgroup.base.BaseMvpFragment;
import com.cm.wechatgroup.event.AllEvent;
import com.cm.wechatgroup.event.ClearEvent;
import com.cm.wechatgroup.event.LoginEvent;
import com.cm.wechatgroup.f.home.FHomeFragment;
import com.cm.wechatgroup.f.retrieval.p.FPersonRetrievalFragment;
import com.cm.wechatgroup.f.search.FSearchFragment;
import com.cm.wechatgroup.retrofit.entity.LoginEntity;
import com.cm.wechatgroup.ui.controller.pager.NoScrollViewPager;
import com.cm.wechatgroup.ui.controller.pager.PageAdapter;
import com.cm.wechatgroup.ui.login.LoginActivity;
import com.cm.wechatgroup.ui.mine.MFragment;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.EventBusUtil;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.view.MyTabSegment;
import com.cm.wechatgroup.view.callback.SplashCallBack;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FMainActivity extends BaseMvpActivity<FMainPresenter> implements FMainView {

    private PageAdapter mAdapter;
    @BindView(R.id.pager)
    NoScrollViewPager mViewpager;
    @BindView(R.id.tab)
    MyTabSegment mHomeTabs;

    @Override
    protected int getLayoutId() {
        return R.layout.fake_main_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the @Subscribe methods below receive
        // events for the activity's whole life.
        EventBusUtil.register(this);

        // Shows the splash callback, then hands mLoadService and a 2000 ms delay to
        // CommonUtils.postSuccessDelayed.
        mLoadService.showCallback(SplashCallBack.class);
        CommonUtils.postSuccessDelayed(mLoadService,2000L);
    }

    @Override
    protected void initData() {
        makeIn();
    }

    @Override
    protected void initView() {
        // The tabs must exist before the mode, listener and selection below are applied. Their
        // order defines the indices the listener tests.
        mPresenter.initTabs(mHomeTabs);

        mHomeTabs.setMode(MyTabSegment.MODE_FIXED);
        mHomeTabs.setOnItemClick((view, position) -> {
            // The add tab has no page. It reselects the last real tab, so the bar does not stay on
            // the add button, and opens a new FRelasePop anchored on the tab bar.
            if (position == Config.ADD_POSITION.intValue()) {
                mHomeTabs.selectTab(mClickedPosition, true);
                mFRelasePop = null;
                mFRelasePop = new FRelasePop(FMainActivity.this);
                mFRelasePop.showMoreWindow(mHomeTabs);
            } else {
                mClickedPosition = position;
                // Tabs after the add slot are shifted down one page. For example, if ADD_POSITION
                // is 2, tab 3 shows page 2, and tab 4 shows page 3 after the login check.
                if (position < Config.ADD_POSITION.intValue()) {
                    mHomeTabs.makeChange(view);
                    mViewpager.setCurrentItem(position);
                } else {
                    initLogin(view, position, 4);
                }
            }
        });
        // Selects the first tab before the pager exists. The pager starts on page 0 anyway, so the
        // two agree.
        mHomeTabs.selectTab(0);
        initPager();
    }

    private void initPager() {
        SparseArray<BaseMvpFragment> array = new SparseArray<>();
        array.put(0, FHomeFragment.newInstance());
        array.put(1, FPersonRetrievalFragment.newInstance());
        array.put(2, FSearchFragment.newInstance());
        array.put(3, MFragment.newInstance());
        mAdapter = new PageAdapter(getSupportFragmentManager(), array);
        mViewpager.setAdapter(mAdapter);
        // A limit equal to the page count keeps all four fragments alive, so switching tabs does
        // not recreate them.
        mViewpager.setOffscreenPageLimit(array.size());
    }

    /**
     * A user is required only when position equals type. A null user and a user id of 0 both count
     * as logged out: they open LoginActivity with a bottom slide-in and leave the page unchanged.
     * Otherwise the method shows page position - 1 and marks the tab.
     */
    private void initLogin(View view, int position, int type) {
        if (position == type) {
            LoginEntity.DataBean dataBean = CommonUtils.getUserMsg();
            if (null == dataBean) {
                ToastUtil.showShortToast("您还没有登录,请先进行登录");
                startActivity(new Intent(mContext, LoginActivity.class));
                overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_slience);
                // Records the tab of the page on screen, so a later tap on the add tab selects that
                // tab and not the one that needs login.
                mClickedPosition = currentTabPosition();
            } else {
                if (dataBean.getUserId() == 0) {
                    ToastUtil.showShortToast("您还没有登录,请先进行登录");
                    startActivity(new Intent(mContext, LoginActivity.class));
                    overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_slience);
                    mClickedPosition = currentTabPosition();
                    return;
                }
                mViewpager.setCurrentItem(position - 1);
                mHomeTabs.makeChange(view);
            }
        } else {
            mViewpager.setCurrentItem(position - 1);
            mHomeTabs.makeChange(view);
        }
    }


    /**
     * Reverses the tab-to-page shift: pages before ADD_POSITION keep their index and later pages
     * add one. For example, page 3 becomes tab 4 when ADD_POSITION is 2.
     */
    private int currentTabPosition() {
        int page = mViewpager.getCurrentItem();
        return page < Config.ADD_POSITION.intValue() ? page : page + 1;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registClearEvent(ClearEvent clearEvent) {
        // Resets the bar, the remembered tab and the pager together, so a later add tap snaps back
        // to the first tab.
        mHomeTabs.selectTab(0, true);
        mClickedPosition = 0;
        mViewpager.setCurrentItem(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registLoginedEvent(LoginEvent loginEvent) {
        // Tab 4 and page 3 are the same slot once the add tab's shift is counted. mClickedPosition
        // follows, so the add tab returns here.
        mHomeTabs.selectTab(4, true);
        mClickedPosition = 4;
        mViewpager.setCurrentItem(3);
    }

    @Override
    public FMainPresenter createPresenter() {
        return new FMainPresenter(this);
    }

    private FRelasePop mFRelasePop;
    /**
     * A tab index, not a page index, restored when the add tab is tapped.
     */
    private int mClickedPosition = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toAll(AllEvent allEvent) {
        // Tab 1 and page 1 agree because both come before the add slot in the tab order.
        mHomeTabs.selectTab(1, true);
        mHomeTabs.notifyDataChanged();
        mViewpager.setCurrentItem(1);
    }


    @Override
    public void showDialog(String tip) {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }
}
