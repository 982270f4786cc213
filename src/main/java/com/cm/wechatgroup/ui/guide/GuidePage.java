package com.cm.wechatgroup.ui.guide;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGALocalImageSize;

import com.cm.wechatgroup.Config;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.f.vc.FMainActivity;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.CheckedStoreEntity;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.ui.controller.MainActivity;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.DbUtils;
import com.cm.wechatgroup.utils.LoggerUtils;
import com.cm.wechatgroup.utils.NetworkUtil;
import com.cm.wechatgroup.utils.TextUtils;
import com.cm.wechatgroup.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Detail:功能引导页
 */
public class GuidePage extends Activity{
    @BindView(R.id.banner_guide_background)
    BGABanner mBackgroundBanner;
    @BindView(R.id.banner_guide_foreground)
    BGABanner mForegroundBanner;
    String[] needPermission;
    private Disposable mDisposable;
    private boolean mIntoMain;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_page);
        ButterKnife.bind(this);
        LoggerUtils.Logger("ChannelName", CommonUtils.getChannelName(this));
        String channelName = CommonUtils.getChannelName(this);
        mIntoMain = NetworkUtil.isNetworkAvailable(this);
        String localMes = "";
        try {
            localMes = DbUtils.getCachedContent(Config.CommonDesc.IS_EXAMINATION_PASSED.name());
        } catch (Exception e) {
        }
        if (mIntoMain) {
            LoggerUtils.Logger("LocalMes", localMes);
            if (!TextUtils.isEmpty(localMes)) {
                initPlay(1);
            } else {
                if (!TextUtils.isEmpty(channelName)) {
                    // Ask the server whether this channel's store has passed review
                    RetrofitClient retrofitClient = new RetrofitClient();
                    retrofitClient.getApiService("https://api.example/wechat-group/")
                            .isCheckedStore()
                            .compose(RxSchedulerHelper.io_main())
                            .subscribe(new BaseObserver<CheckedStoreEntity>() {
                                @Override
                                public void doOnSubscribe(Disposable disposable) {
                                    mDisposable = disposable;
                                }

                                @Override
                                public void doOnNext(CheckedStoreEntity bean) {
                                    if (bean.getCode() == 0) {
                                        int playStatus = backStatus(bean, channelName);
                                        initPlay(playStatus);
                                    } else {
                                        ToastUtil.showShortToast(bean.getMsg());
                                        initPlay(0);
                                    }
                                }

                                @Override
                                public void doOnCompleted() {
                                    mDisposable.dispose();
                                }

                                @Override
                                public void doOnError(String errorMsg, int code) {
                                    initPlay(0);
                                }
                            });
                } else {
                    if (!TextUtils.isEmpty(localMes)) {
                        initPlay(1);
                    } else {
                        initPlay(0);
                    }
                }
            }
        } else {
            if (!TextUtils.isEmpty(localMes)) {
                initPlay(1);
            } else {
                initPlay(0);
            }
        }

    }

    private int backStatus(CheckedStoreEntity bean, String channelName) {
        int playStatus = 0;
        for (int i = 0; i < bean.getData().size(); i++) {
            if (channelName.equals(bean.getData().get(i).getAppStoreType()) && bean.getData().get(i).getIsVerify().equals("YES")) {
                DbUtils.updateCommon(Config.CommonDesc.IS_EXAMINATION_PASSED, "通过", "1");
                playStatus = 1;
            }
        }
        return playStatus;
    }

    private void initPlay(int isPlay) {
        // Guide already shown once: go straight to the next page
        if (CommonUtils.getFirstIn() == 1) {
            startNextPage(isPlay);
        } else {
            setListener(isPlay);
            processLogic(isPlay);
            new Handler().postDelayed(( ) -> {
                initPermission();
            }, 1000);
        }
    }

    /**
     * Jump to the next page
     */
    private void startNextPage(int isPlay) {
        if (isPlay == 0) {
            startActivity(new Intent(this, FMainActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @AfterPermissionGranted(119)
    private void initPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            needPermission = new String[]{
                    "android.permission.REQUEST_INSTALL_PACKAGES",
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
            };
        } else {
            needPermission = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
            };
        }
        if (!EasyPermissions.hasPermissions(this, needPermission)) {
            EasyPermissions.requestPermissions(this, "你需要允许此权限才能正常运行", 119, needPermission);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void setListener(int isPlay) {
        mForegroundBanner.setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, R.id.tv_guide_skip, () -> {
            CommonUtils.storeFirstIn();
            startNextPage(isPlay);
        });
    }

    /**
     * Set the content of the guide page
     */
    private void processLogic(int isPlay) {
       BGALocalImageSize localImageSize = new BGALocalImageSize(720, 1280, 320, 640);
        // Set data
        if (isPlay == 0) {
            mBackgroundBanner.setData(localImageSize, ImageView.ScaleType.CENTER_CROP, R.drawable.f_1, R.drawable.f_2, R.drawable.f_3, R.mipmap.page_five);
            mForegroundBanner.setData(localImageSize, ImageView.ScaleType.CENTER_CROP, R.drawable.test, R.drawable.test, R.drawable.test, R.drawable.test);
        } else {
            mBackgroundBanner.setData(localImageSize, ImageView.ScaleType.CENTER_CROP, R.mipmap.page_one, R.mipmap.page_two, R.mipmap.page_three, R.mipmap.page_four,R.mipmap.page_five);
            mForegroundBanner.setData(localImageSize, ImageView.ScaleType.CENTER_CROP, R.drawable.test, R.drawable.test, R.drawable.test, R.drawable.test,R.drawable.test);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBackgroundBanner.setBackgroundResource(android.R.color.white);
    }
}
