/*
 * Drives the person-account release screen: it fetches the diamond balance, the release price and
 * the classification list from the API, looks up the current city, prepares hot cities for the
 * picker, and publishes the release. Results reach the screen through PersonReleaseView callbacks,
 * and each subscription's Disposable is handed to addRxJava. Publishing first uploads the head
 * picture and QR code images together, replaces the body's image fields with remote URLs, then
 * posts the body. The public fields mReleaseMoney, mClassifyDatas and hotCities stay null or empty
 * until their loading call has delivered.
 */
package com.cm.wechatgroup.ui.release.person;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.amap.api.location.AMapLocationClient;
import com.cm.wechatgroup.App;
import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.AllClassifyAllEntity;
import com.cm.wechatgroup.retrofit.entity.GeneralEntity;
import com.cm.wechatgroup.retrofit.entity.OrderInformationEntity;
import com.cm.wechatgroup.retrofit.entity.PersonTypeEntity;
import com.cm.wechatgroup.retrofit.entity.ReleaseEntity;
import com.cm.wechatgroup.retrofit.entity.ReleasePersonBody;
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

public class PersonReleasePresenter extends BasePresenter<String, PersonReleaseView> {

    /**
     * Built once per presenter; every request in this class goes through it.
     */
    private ApiService mApiService = new RetrofitClient().getApiService("https://service.example/wechat-group/");
    /**
     * Set only by a successful releasePrice response; updateMoney is called right after, so the
     * view reads the price from here.
     */
    public ReleaseEntity.DataBean mReleaseMoney;
    public List<HotCity> hotCities = new ArrayList<>();
    public List<PersonTypeEntity.DataBean> mDataBeans = new ArrayList<>();
    /**
     * Created by initGps on first use and reused afterwards; destroyed in detachView.
     */
    private AMapLocationClient mClient = null;
    public List<AllClassifyAllEntity.DataBean> mClassifyDatas = null;

    @Override
    protected String createModel() {
        // No model is used; this presenter calls the API service directly.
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

    public PersonReleasePresenter(PersonReleaseView personReleaseView) {
        super(personReleaseView);
    }

    //获取钻石余额
    public void obtainOrderInformation(int userId) {
        // The dialog is dismissed on both the error path and the next path, so it does not stay up
        // after a failed request.
        mView.showDialog("");
        mApiService.orderInformation(userId)
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<OrderInformationEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        addRxJava(d);
                    }

                    @Override
                    public void doOnError(String msg, int code) {
                        mView.dismissDialog();
                        ToastUtil.showShortToast(msg);
                    }

                    @Override
                    public void doOnNext(OrderInformationEntity result) {
                        mView.dismissDialog();
                        // A code of 0 means success; any other code shows the server message and
                        // leaves the view's diamond display unchanged.
                        if (0 == result.getCode()) {
                            mView.updateDiamondInformation(result.getData());
                        } else {
                            ToastUtil.showShortToast(result.getMsg());
                        }
                    }

                    @Override
                    public void doOnCompleted() {

                    }
                });
    }

    //获取发布价格
    public void releasePrice(int userId) {
        mApiService.releaseMoney(userId)
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<ReleaseEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        addRxJava(d);
                    }

                    // Failures are ignored here, so mReleaseMoney keeps its previous value, which
                    // is null before any success.
                    @Override
                    public void doOnError(String msg, int code) {

                    }

                    @Override
                    public void doOnNext(ReleaseEntity result) {
                        // Non-zero codes are dropped without a message, unlike the balance
                        // request.
                        if (0 == result.getCode()) {
                            mReleaseMoney = result.getData();
                            mView.updateMoney();
                        }
                    }

                    @Override
                    public void doOnCompleted() {

                    }
                });
    }

    public void releasePerson(ReleasePersonBody body) {
        mView.showDialog("正在发布个人号");
        // Two separate object paths are made, one for each image; each becomes part of the URL
        // written back into the body.
        String headPath = CommonUtils.makeImgPath();
        String codePath = CommonUtils.makeImgPath();
        // Zip waits for both uploads and pairs their results, so the API call starts only after
        // both images have finished; if either upload errors, the zipped stream errors and goes
        // straight to doOnError.
        Observable.zip(makeMasterCode(codePath, body),
                makeMasterIcon(headPath, body),
                (putObjectResult, putObjectResult2) -> {
                    // Until here the body's image fields hold the upload sources; they are
                    // overwritten with URLs built by backImgUrl from a folder prefix and the path,
                    // but only when both results are present.
                    if (putObjectResult != null && putObjectResult2 != null) {
                        body.setWechatQrCode(CommonUtils.backImgUrl("wechat-qrcode/" + codePath));
                        body.setWechatHeadPic(CommonUtils.backImgUrl("person-head/" + headPath));
                        return true;
                    }
                    return false;
                }).flatMap(result -> {
            if (result) {
                return mApiService.releasePerson(body).compose(RxSchedulerHelper.io_main());
            }
            // A false result becomes an UploadException, delivered to doOnError like any other
            // failure, so the release request is not sent.
            return Observable.error(new UploadException());
        })
                .subscribe(new BaseObserver<GeneralEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        addRxJava(d);
                    }

                    @Override
                    public void doOnError(String msg, int code) {
                        ToastUtil.showShortToast(msg);
                        mView.dismissDialog();
                        mView.releaseError();
                    }

                    @Override
                    public void doOnNext(GeneralEntity result) {
                        mView.dismissDialog();
                        if (0 == result.getCode()) {
                            mView.releaseSuccess();
                        } else if (-2 == result.getCode()){
                            mView.balanceUnAdequate(10);
                        } else {
                            ToastUtil.showShortToast(result.getMsg());
                            mView.releaseError();
                        }
                    }

                    @Override
                    public void doOnCompleted() {

                    }
                });
    }

    //上传微信头像
    public Observable<PutObjectResult> makeMasterIcon(String path, ReleasePersonBody body) {
        // Uploads the image named by the body's head-picture field to the given path as
        // WECHAT_HEAD; the Single is turned into an Observable so it can join the zip in
        // releasePerson.
        return OssClient.getInstant().uploadImg(OssClient.UploadType.WECHAT_HEAD, path, body.getWechatHeadPic()).toObservable();
    }

    //上传微信二维码
    public Observable<PutObjectResult> makeMasterCode(String path, ReleasePersonBody body) {
        // Same as makeMasterIcon, but for the body's QR code image under the MASTER_CODE type.
        return OssClient.getInstant().uploadImg(OssClient.UploadType.MASTER_CODE, path, body.getWechatQrCode()).toObservable();
    }

    //全部分类信息
    public void allClassify() {
        mApiService.allPersonClassifyData()
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<AllClassifyAllEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        addRxJava(d);
                    }

                    @Override
                    public void doOnNext(AllClassifyAllEntity result) {
                        // A successful list is kept in mClassifyDatas as well as sent to the view;
                        // failed requests reach the empty doOnError and show nothing.
                        if (0 == result.getCode()) {
                            mClassifyDatas = result.getData();
                            mView.updateClassify(result.getData());
                        } else {
                            ToastUtil.showShortToast(result.getMsg());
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

    //获取GPS城市
    public void initGps() {
        // Without location permission the call does nothing and the view receives no city.
        if (CommonUtils.haveLocationPermission(mContext)) {
            if (null == mClient) {
                // Uses the application context, so the client does not keep a reference to the
                // screen's context.
                mClient = new AMapLocationClient(App.getAppContext());
            }
            mClient.startLocation();
            // The listener stops location after the first result, so each call gives at most one
            // city update, and none when the fix fails.
            mClient.setLocationListener(location -> {
                // A fix counts only when its error code is 0; its city, province and city code
                // become the picker's located city.
                if (location != null && location.getErrorCode() == 0) {
                    mView.updateLocationCity(new LocatedCity(location.getCity(), location.getProvince(), location.getCityCode()));
                }
                mClient.stopLocation();
            });
        }
    }

    public void initCityPickerData() {
        // Cities stored locally take priority; the five built-in ones are used only when the store
        // returns an empty list.
        List<HotCity> storedHotCities = DbUtils.localHot();
        // Both branches append to hotCities without clearing it, so a second call would add the
        // cities again.
        if (storedHotCities.isEmpty()) {
            hotCities.add(new HotCity("北京", "北京", "101010100"));
            hotCities.add(new HotCity("上海", "上海", "101020100"));
            hotCities.add(new HotCity("广州", "广东", "101280101"));
            hotCities.add(new HotCity("深圳", "广东", "101280601"));
            hotCities.add(new HotCity("杭州", "浙江", "101210101"));
        } else {
            hotCities.addAll(storedHotCities);
        }
    }

}
