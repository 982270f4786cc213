/*
 * Drives the screen for publishing a sourcing listing: loading the user's order data, the publish
 * price, the category list, hot cities and the current city, and posting the listing. Every
 * request goes through the API service built in the constructor, runs through
 * RxSchedulerHelper.io_main(), registers its Disposable with addRxJava, and reports back through
 * WechatSourceView. Some results are also kept in public fields (mReleaseMoney,
 * mSourceClassifyEntity, hotCities) that the view reads after a callback. releaseSource sends the
 * body's product picture and QR code values to the upload client first, then replaces them with
 * URLs built from the upload paths before posting.
 */
package com.cm.wechatgroup.ui.release.source;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.amap.api.location.AMapLocationClient;
import com.cm.wechatgroup.App;
import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.GeneralEntity;
import com.cm.wechatgroup.retrofit.entity.OrderInformationEntity;
import com.cm.wechatgroup.retrofit.entity.ReleaseEntity;
import com.cm.wechatgroup.retrofit.entity.ReleaseSourceBody;
import com.cm.wechatgroup.retrofit.entity.SourceClassifyEntity;
import com.cm.wechatgroup.retrofit.ex.UploadException;
import com.cm.wechatgroup.retrofit.oss.OssClient;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.DbUtils;
import com.cm.wechatgroup.utils.ToastUtil;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class WechatSourcePresenter extends BasePresenter<String, WechatSourceView> {
    private ApiService mApiService;
    /**
     * Filled only by initCityPickerData, which appends; calling it twice leaves duplicate cities
     * in the list.
     */
    public List<HotCity> hotCities = new ArrayList<>();
    /**
     * Created on the first initGps() call and reused by later calls.
     */
    private AMapLocationClient mClient = null;
    /**
     * Stays null until allClassify() gets a response with code 0.
     */
    public List<SourceClassifyEntity.DataBean> mSourceClassifyEntity = null;

    public WechatSourcePresenter(WechatSourceView view) {
        super(view);
        // A single API service bound to a fixed base address; every request in this class goes
        // through it.
        mApiService = new RetrofitClient().getApiService("https://api.sample-host.example/wechat-group/");
    }

    @Override
    protected String createModel() {
        // Returns null, so this presenter holds no model object and talks to the API service
        // directly.
        return null;
    }

    @Override
    public void detachView() {
        super.detachView();
        // The location client is released with the screen, whether or not a fix came.
        if (mClient != null) {
            mClient.onDestroy();
        }
    }

    public void obtainOrderInformation(int userId) {
        // The dialog shown here is dismissed in both doOnNext and doOnError, so it closes whether
        // the request succeeds or fails.
        mView.showDialog("");
        mApiService.orderInformation(userId).compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<OrderInformationEntity>() {

                    @Override
                    public void doOnSubscribe(Disposable d) {
                        addRxJava(d);
                    }

                    @Override
                    public void doOnError(String errorMsg, int errorCode) {
                        mView.dismissDialog();
                        ToastUtil.showShortToast(errorMsg);
                    }

                    @Override
                    public void doOnNext(OrderInformationEntity entity) {
                        mView.dismissDialog();
                        // Code 0 is treated as success; any other code shows the server's message
                        // and leaves the screen unchanged.
                        if (entity.getCode() == 0) {
                            //更新钻石信息
                            mView.updateDiamondInformation(entity.getData());
                        } else {
                            ToastUtil.showShortToast(entity.getMsg());
                        }
                    }

                    @Override
                    public void doOnCompleted() {

                    }
                });
    }

    //发布价格信息
    public ReleaseEntity.DataBean mReleaseMoney;

    /**
     * Shows no dialog. A failed request or a non-zero code leaves mReleaseMoney as it was and
     * calls nothing on the view; on code 0 the field is set before updateMoney(), which lets the
     * view read the new value.
     */
    public void releasePrice(int userId) {
        mApiService.releaseMoney(userId).compose(RxSchedulerHelper.io_main()).subscribe(new BaseObserver<ReleaseEntity>() {
            @Override
            public void doOnSubscribe(Disposable d) {
                addRxJava(d);
            }

            @Override
            public void doOnNext(ReleaseEntity releaseEntity) {
                if (releaseEntity.getCode() == 0) {
                    mReleaseMoney = releaseEntity.getData();
                    mView.updateMoney();
                }
            }

            @Override
            public void doOnError(String errorMsg, int errorCode) {

            }

            @Override
            public void doOnCompleted() {

            }
        });
    }

    //上传图片后发布货源信息
    public void releaseSource(ReleaseSourceBody body) {
        mView.showDialog("正在发布微商货源信息");
        // Each image gets its own path. The same strings are joined with folder prefixes below to
        // build the stored URLs, so they must stay unchanged between the upload and the URL
        // building.
        String sourceImgPath = CommonUtils.makeImgPath();
        String sourceCodePath = CommonUtils.makeImgPath();
        // zip waits for both uploads and pairs their results; the QR code upload is the first
        // source and the product picture the second. If either upload signals an error, the zip
        // fails, flatMap is skipped and doOnError runs.
        Observable.zip(makeMasterCode(sourceCodePath, body), makeMasterIcon(sourceImgPath, body), (result1, result2) -> {
            if (result1 != null && result2 != null) {
                //设置地址
                body.setWechatQrCode(CommonUtils.backImgUrl("wechat-qrcode/" + sourceCodePath));
                // For example, if sourceImgPath is "a.jpg", the product picture becomes
                // backImgUrl("person-head/a.jpg"), while the QR code uses the "wechat-qrcode/"
                // folder.
                body.setProductPic(CommonUtils.backImgUrl("person-head/" + sourceImgPath));
                return true;
            } else {
                return false;
            }
        }).flatMap((Function<Boolean, ObservableSource<GeneralEntity>>) result -> {
            if (result) {
                // The body now holds the built URLs, since the zip function set them before this
                // step runs.
                return mApiService.releaseSource(body).compose(RxSchedulerHelper.io_main());
            } else {
                // A failed upload becomes an UploadException, which reaches doOnError and ends in
                // releaseError().
                return Observable.error(UploadException::new);
            }
        }).subscribe(new BaseObserver<GeneralEntity>() {
            @Override
            public void doOnSubscribe(Disposable d) {
                addRxJava(d);
            }

            @Override
            public void doOnNext(GeneralEntity entity) {
                mView.dismissDialog();
                // Code 0 reports success and code -2 calls balanceUnAdequate with 0; every other
                // code reports a release error.
                if (entity.getCode() == 0) {
                    mView.releaseSuccess();
                } else if (entity.getCode() == -2) {
                    mView.balanceUnAdequate(0);
                } else {
                    mView.releaseError();
                }
            }

            @Override
            public void doOnError(String errorMsg, int errorCode) {
                mView.dismissDialog();
                mView.releaseError();
                ToastUtil.showShortToast(errorMsg);
            }

            @Override
            public void doOnCompleted() {

            }
        });
    }

    //阿里云上传头像
    public Observable<PutObjectResult> makeMasterIcon(String resultPath, ReleaseSourceBody body) {
        // Uploads body.getProductPic() as the WECHAT_HEAD type to resultPath, converted to an
        // Observable so it can join the zip in releaseSource.
        return OssClient.getInstant().uploadImg(OssClient.UploadType.WECHAT_HEAD, resultPath, body.getProductPic()).toObservable();
    }

    //阿里云上传微信二维码
    public Observable<PutObjectResult> makeMasterCode(String resultPath, ReleaseSourceBody body) {
        // Same as makeMasterIcon, but uploads body.getWechatQrCode() as the MASTER_CODE type.
        return OssClient.getInstant().uploadImg(OssClient.UploadType.MASTER_CODE, resultPath, body.getWechatQrCode()).toObservable();
    }

    //获取货源分类信息
    public void allClassify() {
        mApiService.obtainSourceClassify().compose(RxSchedulerHelper.io_main()).subscribe(new BaseObserver<SourceClassifyEntity>() {

            @Override
            public void doOnSubscribe(Disposable d) {
                addRxJava(d);
            }

            @Override
            public void doOnError(String errorMsg, int errorCode) {
                ToastUtil.showShortToast(errorMsg);
            }

            @Override
            public void doOnNext(SourceClassifyEntity sourceClassifyEntity) {
                if (sourceClassifyEntity.getCode() == 0) {
                    // The list is stored before the view is told, so the view can read
                    // mSourceClassifyEntity from inside updateClassify.
                    mSourceClassifyEntity = sourceClassifyEntity.getData();
                    mView.updateClassify(sourceClassifyEntity.getData());
                } else {
                    ToastUtil.showShortToast(sourceClassifyEntity.getMsg());
                }
            }

            @Override
            public void doOnCompleted() {

            }
        });
    }


    public void initGps() {
        // Without location permission nothing happens, and updateLocationCity is never called.
        if (CommonUtils.haveLocationPermission(mContext)) {
            if (mClient == null) {
                // Built with the application context instead of the activity, so the client does
                // not hold a reference to the screen.
                mClient = new AMapLocationClient(App.getAppContext());
            }
            mClient.startLocation();
            // Stops after the first result, so each call delivers at most one city update. Each
            // call also replaces the earlier listener.
            mClient.setLocationListener(aMapLocation -> {
                // In the AMap SDK an error code of 0 means the fix succeeded; a failed fix is
                // dropped without notifying the view.
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    mView.updateLocationCity(new LocatedCity(aMapLocation.getCity(), aMapLocation.getProvince(), aMapLocation.getCityCode()));
                }
                mClient.stopLocation();
            });
        }
    }

    //城市联动
    public void initCityPickerData() {
        // Cities stored locally take priority; the fixed list of five below is used only when that
        // list is empty.
        List<HotCity> hotCityList = DbUtils.localHot();
        if (hotCityList.isEmpty()) {
            hotCities.add(new HotCity("北京", "北京", "101010100"));
            hotCities.add(new HotCity("上海", "上海", "101020100"));
            hotCities.add(new HotCity("广州", "广东", "101280101"));
            hotCities.add(new HotCity("深圳", "广东", "101280601"));
            hotCities.add(new HotCity("杭州", "浙江", "101210101"));
        } else {
            // Appends to whatever hotCities already holds rather than replacing it.
            hotCities.addAll(hotCityList);
        }

    }

}
