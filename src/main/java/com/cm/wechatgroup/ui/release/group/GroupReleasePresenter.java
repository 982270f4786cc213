/*
 * Drives the group release screen. It loads the user's order information, the release price and
 * the group classification list from the API. It obtains the current city through the AMap
 * location client and builds the hot city list for the city picker. Publishing a group first
 * uploads the group icon, group QR code and owner QR code to OSS in parallel, then writes their
 * URLs into the request body and posts it. Results go back through GroupReleaseView, each
 * subscription is handed to addRxJava, and detachView releases the location client.
 */
package com.cm.wechatgroup.ui.release.group;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.amap.api.location.AMapLocationClient;
import com.cm.wechatgroup.App;
import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.AllClassifyAllEntity;
import com.cm.wechatgroup.retrofit.entity.GeneralEntity;
import com.cm.wechatgroup.retrofit.entity.OrderInformationEntity;
import com.cm.wechatgroup.retrofit.entity.ReleaseEntity;
import com.cm.wechatgroup.retrofit.entity.ReleaseGroupBody;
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
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class GroupReleasePresenter extends BasePresenter<String, GroupReleaseView> {
    private ApiService mApiService;
    /**
     * Filled by initCityPickerData and read directly from outside the presenter.
     */
    public List<HotCity> hotCities;
    /**
     * Created on the first initGps call that has location permission, then reused by later calls.
     */
    private AMapLocationClient mClient = null;
    /**
     * Null until allClassify receives a response with code 0.
     */
    public List<AllClassifyAllEntity.DataBean> mClassifyDatas = null;
    /**
     * Null until releasePrice succeeds. It is set before updateMoney is called, so the view can
     * read it in that callback.
     */
    public ReleaseEntity.DataBean mReleaseMoney;


    public GroupReleasePresenter(GroupReleaseView mView) {
        super(mView);
        // All requests in this presenter go through this one service instance, bound to a fixed
        // base URL.
        mApiService = new RetrofitClient().getApiService("https://api.example/app/");
        hotCities = new ArrayList<>();
    }

    @Override
    protected String createModel() {
        // No model object is built; network work goes straight through mApiService.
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

    /**
     * Shows a loading dialog for the request, and both the success and error paths dismiss it.
     */
    public void obtainOrderInformation(int userId) {
        mView.showDialog("");
        mApiService.orderInformation(userId)
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<OrderInformationEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable disposable) {
                        addRxJava(disposable);
                    }

                    @Override
                    public void doOnNext(OrderInformationEntity data) {
                        mView.dismissDialog();
                        // Code 0 means success; any other code only shows the server's message.
                        if (data.getCode() == 0) {
                            mView.updateDiamondInformation(data.getData());
                        } else {
                            ToastUtil.showShortToast(data.getMsg());
                        }
                    }

                    @Override
                    public void doOnCompleted() {

                    }

                    @Override
                    public void doOnError(String msg, int code) {
                        mView.dismissDialog();
                        ToastUtil.showShortToast(msg);
                    }
                });
    }

    /**
     * Runs without a dialog. Errors and non-zero codes leave mReleaseMoney and the view unchanged.
     */
    public void releasePrice(int userId) {
        mApiService.releaseMoney(userId)
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<ReleaseEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable disposable) {
                        addRxJava(disposable);
                    }

                    @Override
                    public void doOnNext(ReleaseEntity data) {
                        if (data.getCode() == 0) {
                            mReleaseMoney = data.getData();
                            mView.updateMoney();
                        }
                    }

                    @Override
                    public void doOnCompleted() {

                    }

                    @Override
                    public void doOnError(String msg, int code) {
                    }
                });
    }

    /**
     * A progress dialog covers the whole chain: three uploads, then the release request.
     */
    public void releaseGroup(ReleaseGroupBody body) {
        mView.showDialog("正在发布群信息...");
        // Three separate calls give each image its own name. Each name serves both as the upload
        // target and, with a folder prefix, as part of the stored URL.
        String groupIcon = CommonUtils.makeImgPath();
        String groupCode = CommonUtils.makeImgPath();
        String masterCode = CommonUtils.makeImgPath();
        Observable
                .zip(makeGroupIcon(groupIcon, body), makeGroupCode(groupCode, body), makeMasterCode(masterCode, body), (groupIconP, groupCodeP, masterCodeP) -> {
                    // The URLs are written only when all three uploads returned a result;
                    // otherwise false is passed on.
                    if (groupIconP != null && groupCodeP != null && masterCodeP != null) {
                        body.setGroupHeadPic(CommonUtils.backImgUrl("qun-head/" + groupIcon));
                        body.setGroupQrCode(CommonUtils.backImgUrl("qun-qrcode/" + groupCode));
                        body.setGroupOwnerQrCode(CommonUtils.backImgUrl("wechat-qrcode/" + masterCode));
                        return true;
                    } else {
                        return false;
                    }
                })
                .flatMap(upLoadImage -> {
                    // The release request is sent only after the body holds the uploaded URLs.
                    if (upLoadImage) {
                        return mApiService.releaseGroup(body)
                                .compose(RxSchedulerHelper.io_main());
                    } else {
                        // Turns an incomplete upload into an error, so it ends in doOnError like a
                        // network failure.
                        return Observable.error(new UploadException());
                    }
                })
                .subscribe(new BaseObserver<GeneralEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable disposable) {
                        addRxJava(disposable);
                    }

                    @Override
                    public void doOnNext(GeneralEntity data) {
                        mView.dismissDialog();
                        if (data.getCode() == 0) {
                            mView.releaseSuccess();
                        } else if (data.getCode() == 1000) {
                            mView.balanceUnAdequate(10);
                        } else {
                            mView.releaseError();
                        }
                    }

                    @Override
                    public void doOnCompleted() {
                    }

                    // Upload and request errors both end here: the dialog closes, the message is
                    // shown and the view is told the release failed.
                    @Override
                    public void doOnError(String msg, int code) {
                        mView.dismissDialog();
                        ToastUtil.showShortToast(msg);
                        mView.releaseError();
                    }
                });

    }

    /**
     * These three helpers each pass the body's current image field as the source and the generated
     * name as the target. They differ only in upload type and in which body field they read.
     */
    private Observable<PutObjectResult> makeGroupIcon(String imagePath, ReleaseGroupBody body) {
        return OssClient.getInstant().uploadImg(OssClient.UploadType.GROUP_ICON, imagePath, body.getGroupHeadPic()).toObservable();
    }

    private Observable<PutObjectResult> makeGroupCode(String imagePath, ReleaseGroupBody body) {
        return OssClient.getInstant().uploadImg(OssClient.UploadType.GROUP_CODE, imagePath, body.getGroupQrCode()).toObservable();
    }

    private Observable<PutObjectResult> makeMasterCode(String imagePath, ReleaseGroupBody body) {
        return OssClient.getInstant().uploadImg(OssClient.UploadType.MASTER_CODE, imagePath, body.getGroupOwnerQrCode()).toObservable();
    }

    /**
     * Caches the list in mClassifyDatas as well as passing it to the view. Request errors are
     * ignored.
     */
    public void allClassify() {
        mApiService.allGroupClassifyData()
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<AllClassifyAllEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable disposable) {
                        addRxJava(disposable);
                    }

                    @Override
                    public void doOnNext(AllClassifyAllEntity data) {
                        if (data.getCode() == 0) {
                            mClassifyDatas = data.getData();
                            mView.updateClassify(data.getData());
                        } else {
                            ToastUtil.showShortToast(data.getMsg());
                        }
                    }

                    @Override
                    public void doOnCompleted() {

                    }

                    @Override
                    public void doOnError(String msg, int code) {

                    }
                });
    }

    public void initGps() {
        // Without location permission nothing happens, and the view receives no city.
        if (CommonUtils.haveLocationPermission(mContext)) {
            // The client is built on the application context rather than the screen's context.
            if (mClient == null) {
                mClient = new AMapLocationClient(App.getAppContext());
            }
            mClient.startLocation();
            // 设置定位监听
            mClient.setLocationListener(aMapLocation -> {
                // Error code 0 marks a successful fix, whose city, province and city code are
                // wrapped in a LocatedCity.
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    mView.updateLocationCity(new LocatedCity(aMapLocation.getCity(), aMapLocation.getProvince(), aMapLocation.getCityCode()));
                }
                // Stopping inside the listener makes each initGps() call deliver at most one
                // location update, and none when the fix fails.
                mClient.stopLocation();
            });
        }
    }

    /**
     * Locally stored hot cities take priority, and the five built-in cities are added only when
     * the local list is empty.
     */
    public void initCityPickerData() {
        List<HotCity> data = DbUtils.localHot();
        if (data.isEmpty()) {
            hotCities.add(new HotCity("北京", "北京", "101010100"));
            hotCities.add(new HotCity("上海", "上海", "101020100"));
            hotCities.add(new HotCity("广州", "广东", "101280101"));
            hotCities.add(new HotCity("深圳", "广东", "101280601"));
            hotCities.add(new HotCity("杭州", "浙江", "101210101"));
        } else {
            hotCities.addAll(data);
        }
    }
}
