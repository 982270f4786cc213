/*
 * Hosts the bottom tab bar over a non-swipeable pager of four fragments, shows a splash callback
 * at start, checks for an app update after a delay, and keeps one tab behind login. The bar has
 * five tabs but the pager has only four pages: the tab at Config.ADD_POSITION opens a publish
 * popup instead of a page, so tabs past it show page position - 1. mClickedPosition remembers the
 * last real tab, so the bar can snap back after a publish tap or a failed login check. EventBus
 * events posted elsewhere reset to home, jump to a tab, or start the permission check used for
 * installing updates.
 */
package com.cm.wechatgroup.ui.controller;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.SparseArray;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.cm.wechatgroup.Config;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpActivity;
import com.cm.wechatgroup.base.BaseMvpFragment;
import com.cm.wechatgroup.event.AllEvent;
import com.cm.wechatgroup.event.ClearEvent;
import com.cm.wechatgroup.event.LoginEvent;
import com.cm.wechatgroup.event.NeedPermission;
import com.cm.wechatgroup.event.PermissionSuccess;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.LoginEntity;
import com.cm.wechatgroup.retrofit.entity.UpdateEntity;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.ui.classification.ClassifyFragment;
import com.cm.wechatgroup.ui.controller.pager.NoScrollViewPager;
import com.cm.wechatgroup.ui.controller.pager.PageAdapter;
import com.cm.wechatgroup.ui.controller.publish.PublishPopWindow;
import com.cm.wechatgroup.ui.controller.update.UpdateDialogFragment;
import com.cm.wechatgroup.ui.home.AllAddFragment;
import com.cm.wechatgroup.ui.login.LoginActivity;
import com.cm.wechatgroup.ui.mine.MFragment;
import com.cm.wechatgroup.ui.news.list.NewsListFragment;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.EventBusUtil;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.view.MyTabSegment;
import com.cm.wechatgroup.view.callback.SplashCallBack;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainView,EasyPermissions.PermissionCallbacks{

    @BindView(R.id.tabs)
    MyTabSegment mHomeTabs;
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewpager;
    @BindView(R.id.container)
    RelativeLayout mContainer;
    private PageAdapter mAdapter;
    private PublishPopWindow mPublishPopWindow;
    /**
     * Tab index of the last real, non-publish tab chosen. It is restored when the publish tab is
     * tapped and reset when a login is required.
     */
    private int mClickedPosition = 0;
    /**
     * Filled by update with the permissions to check, which depend on the SDK level.
     */
    String[] permissions = new String[0];
    /**
     * Time of the last back press that showed the exit hint, in epoch milliseconds. It is 0 until
     * the first press.
     */
    private long exitTime = 0;
    /**
     * Runs the delayed update check. onDestroy clears its pending callbacks.
     */
    private final Handler mHandler = new Handler();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the @Subscribe methods below receive
        // events while the activity lives.
        EventBusUtil.register(this);
        // The splash is shown first. CommonUtils.postSuccessDelayed gets the load service and
        // 2000, while the update check in initView waits 1900 ms.
        mLoadService.showCallback(SplashCallBack.class);
        CommonUtils.postSuccessDelayed(mLoadService, 2000);
    }

    /**
     * Request code 119 is also passed to requestPermissions below, so EasyPermissions calls this
     * method again once every permission in that request is granted.
     */
    @AfterPermissionGranted(119)
    private void update() {
        // From Android O onward, installing a package also needs REQUEST_INSTALL_PACKAGES besides
        // storage write access.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            permissions =  new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        } else {
            permissions =  new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }

        if (EasyPermissions.hasPermissions(mContext, permissions)) {
            // Reached either right away or on the re-entry after a grant. Either way a
            // PermissionSuccess event goes out for subscribers elsewhere.
            EventBusUtil.post(new PermissionSuccess());
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "你需要允许此权限才能正常运行", 119,
                    permissions);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the results to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and then the method annotated with the matching code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void initData() {
        makeIn();
    }

    @Override
    protected void initView() {
        // The update query waits 1900 ms on mHandler, while makeInitView below builds the tab bar
        // and pager at once.
        mHandler.postDelayed(() ->
                        new RetrofitClient().getApiService("https://api.example/wechat-group/").update(CommonUtils.getChannelName(mContext))
                                .compose(RxSchedulerHelper.io_main())
                                .subscribe(new BaseObserver<UpdateEntity>() {
                                    @Override
                                    public void doOnSubscribe(Disposable d) {
                                        addRxJava(d);
                                    }

                                    @Override
                                    public void doOnError(String erroMsg, int code) {
                                        ToastUtil.showShortToast(erroMsg);
                                    }

                                    @Override
                                    public void doOnNext(UpdateEntity data) {
                                        // Code 0 means success. Any other code shows the server
                                        // message instead.
                                        if (data.getCode() == 0) {

                                            // Any version string that differs from the installed
                                            // version name opens the dialog, whether it is older
                                            // or newer.
                                            if (!CommonUtils.getVersionName(mContext).equals(data.getData().getVersion())) {
                                                UpdateDialogFragment dialog = UpdateDialogFragment.newInstance(data.getData().getLoadUrl());
                                                // commitAllowingStateLoss lets the dialog be added
                                                // even if this callback arrives after the activity's
                                                // state has been saved.
                                                getSupportFragmentManager().beginTransaction().add(dialog, "update").commitAllowingStateLoss();
                                                // A forced update makes the dialog non-cancelable.
                                                dialog.setCancelable(!(data.getData().isForceUpdate()));
                                            }
                                        } else {
                                            ToastUtil.showShortToast(data.getMsg());
                                        }
                                    }

                                    @Override
                                    public void doOnCompleted() {
                                    }
                                })

                , 1900);
        makeInitView();
    }

    private void makeInitView() {
        mPresenter.initTabs(mHomeTabs);
        mHomeTabs.setMode(MyTabSegment.MODE_FIXED);
        mHomeTabs.setOnItemClick((view, position) -> {
            // The publish tab has no page. The code reselects the previous real tab so the
            // highlight stays put, then shows a fresh popup anchored on the bar.
            if(position==Config.ADD_POSITION){

                // 发布
                mHomeTabs.selectTab(mClickedPosition, true);
                mPublishPopWindow = null;
                mPublishPopWindow = new PublishPopWindow(MainActivity.this);
                mPublishPopWindow.showMoreWindow(mHomeTabs);
            }else {
                // Tabs before publish map one-to-one to pages. Tabs after it go through initLogin,
                // which subtracts one.
                mClickedPosition = position;
                //首页以及右侧页面的显示
                if (position < Config.ADD_POSITION) {
                    mHomeTabs.makeChange(view);
                    mViewpager.setCurrentItem(position);
                } else {
                    // 方圈、我的界面都需要登录
                    initLogin(view, position, 4);

                }

            }

        });
        mHomeTabs.selectTab(0);
        initPager();
    }
    // 判断是否登录权限
    private void initLogin(View view, int position, int index) {
        // Only tab index 4 needs a login here. Every other later tab switches pages directly.
        if (position == index) {
            LoginEntity.DataBean dataBean = CommonUtils.getUserMsg();
            // A missing user and a userId of 0 both count as logged out. Either one opens
            // LoginActivity and sets mClickedPosition back to the tab of the page still shown,
            // because the bar was not switched.
            if (dataBean == null) {
                ToastUtil.showShortToast("您还没有登录,请先进行登录");
                startActivity(new Intent(mContext, LoginActivity.class));
                overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_slience);
                mClickedPosition = currentTabPosition();
                return;
            }

            if (dataBean.getUserId() ==0) {
                ToastUtil.showShortToast("您还没有登录,请先进行登录");
                startActivity(new Intent(mContext, LoginActivity.class));
                overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_slience);
                mClickedPosition = currentTabPosition();
                return;
            }
            // The page index is the tab index minus one because the publish tab has no page, so
            // tab 4 shows page 3.
            mViewpager.setCurrentItem(position - 1);
            mHomeTabs.makeChange(view);
        } else {
            mViewpager.setCurrentItem(position - 1);
            mHomeTabs.makeChange(view);
        }
    }


    /** The tab of the page on screen: the publish tab has no page, so later pages sit one tab on. */
    private int currentTabPosition() {
        int page = mViewpager.getCurrentItem();
        // For example, if ADD_POSITION were 2, page 1 stays tab 1 and page 3 becomes tab 4.
        return page < Config.ADD_POSITION ? page : page + 1;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void requirePermission(NeedPermission needPermission) {
        // Starts the permission check, which posts PermissionSuccess either at once or after the
        // user grants.
        update();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registClearEvent(ClearEvent clearEvent) {
        // Returns to the home tab and page 0, and keeps mClickedPosition in step with them.
        mHomeTabs.selectTab(0, true);
        mClickedPosition = 0;
        mViewpager.setCurrentItem(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registLoginedEvent(LoginEvent loginEvent) {
        // After login, jumps to tab 4, whose page is 3 because the publish tab is skipped.
        mHomeTabs.selectTab(4, true);
        mClickedPosition = 4;
        mViewpager.setCurrentItem(3);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toAll(AllEvent allEvent) {
        // Tab 1 and page 1 share an index because tab 1 comes before the publish tab.
        mHomeTabs.selectTab(1, true);
        mHomeTabs.notifyDataChanged();
        mViewpager.setCurrentItem(1);
    }


    private void initPager() {
        // Keys are page indices 0 to 3 in tab order, with the publish tab skipped.
        SparseArray<BaseMvpFragment> fragments = new SparseArray<>();
        fragments.put(0, AllAddFragment.newInstance());
        fragments.put(1, ClassifyFragment.newInstance());
        fragments.put(2, NewsListFragment.newInstance());
        fragments.put(3, MFragment.newInstance());
        mAdapter = new PageAdapter(getSupportFragmentManager(), fragments);
        mViewpager.setAdapter(mAdapter);
        // The limit equals the page count, so all four fragments stay alive while switching tabs.
        mViewpager.setOffscreenPageLimit(fragments.size());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter(this);
    }


    @Override
    protected void onDestroy() {
        // Drops the pending update check so that it cannot run after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        //       解绑 eventBus
        EventBusUtil.unregister(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI, which needs them for its share and login
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showDialog(String message) {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Some permissions have been granted
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Some permissions have been denied
        ToastUtil.showShortToast("您必须允许此类权限才能保证正常运行,请重新进行权限的获取");
    }

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms of the hint exits. Otherwise the hint shows and the timer
        // restarts. The first press always shows the hint because exitTime starts at 0.
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtil.showShortToast("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }

    }
}
