/*
 * Drives the personal-account release screen: it loads the list of person types, supplies a fixed
 * list of popular cities for the city picker, and publishes a release. To publish, it uploads the
 * QR code and the head picture to OSS in parallel, swaps the body's local image paths for the
 * uploaded URLs, and only then sends the release request. Results and failures go back through
 * FPersonReleaseView and short toasts. Every request's Disposable is handed to addRxJava.
 */
package com.cm.wechatgroup.f.release.p;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.FReleasePersonBody;
import com.cm.wechatgroup.retrofit.entity.GeneralEntity;
import com.cm.wechatgroup.retrofit.entity.PersonTypeEntity;
import com.cm.wechatgroup.retrofit.ex.UploadException;
import com.cm.wechatgroup.retrofit.oss.OssClient;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.ToastUtil;
import com.zaaach.citypicker.model.HotCity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FPersonReleasePresenter extends BasePresenter<String, FPersonReleaseView> {

    /**
     * Client for the app's REST endpoints, built against a fixed base URL.
     */
    private ApiService mApiService = new RetrofitClient().getApiService("https://api.groupapp.example/wechat-group/");
    /**
     * Filled only by initCityPickerData; each call appends all five cities again, so calling it
     * twice leaves duplicates.
     */
    public List<HotCity> hotCities = new ArrayList<>();//城市 列表
    /**
     * Replaced in full by the list from a successful getAllType response; it stays empty until
     * then.
     */
    public List<PersonTypeEntity.DataBean>mDataBeans = new ArrayList<>();

    public FPersonReleasePresenter(FPersonReleaseView view) {
        super(view);
    }

    @Override
    protected String createModel() {
        // No model object is used; every request goes straight through mApiService.
        return null;
    }

    /**
     * 请求所有的个人类型
     */
    public void getAllType() {
        // The dialog is dismissed in both doOnNext and doOnError, so it closes whether the request
        // succeeds or fails.
        mView.showDialog("");
        mApiService.personType().compose(RxSchedulerHelper.io_main()).subscribe(new BaseObserver<PersonTypeEntity>() {
            @Override
            public void doOnSubscribe(Disposable disposable) {
                addRxJava(disposable);
            }

            @Override
            public void doOnError(String message, int errorCode) {
                mView.dismissDialog();
                ToastUtil.showShortToast(message);
            }

            @Override
            public void doOnNext(PersonTypeEntity personTypeEntity) {
                mView.dismissDialog();
                // A code of 0 marks success; any other code shows the server's message, and the
                // type list is left unchanged.
                if(personTypeEntity.getCode() ==0){
                    mDataBeans = personTypeEntity.getData();
                }else{
                    ToastUtil.showShortToast(personTypeEntity.getMsg());
                }

            }

            @Override
            public void doOnCompleted() {

            }
        });
    }

    public void uploadAndRelease(FReleasePersonBody body){
        mView.showDialog("正在发布个人号");
        // Two separate object names are generated, one per image; each name is used both as the
        // upload key and in the URL stored afterward.
        String headName = CommonUtils.makeImgPath();
        String codeName = CommonUtils.makeImgPath();
        // zip waits until both uploads have emitted and pairs their results. The upload methods
        // read the local image paths from the body first; those paths are overwritten with remote
        // URLs only inside this function, after both uploads finish.
        Observable.zip(makeMasterCode(codeName,body),  makeMasterIcon(headName,body), (putObjectResult, putObjectResult2) -> {
                if (putObjectResult == null || putObjectResult2 == null) {
                    return false;
                } else {
                    // The stored URLs add the "wechat-qrcode/" and "person-head/" prefixes to the
                    // same names that were uploaded.
                    body.setWechatQrCode(CommonUtils.backImgUrl("wechat-qrcode/" + codeName));
                    body.setWechatHeadPic(CommonUtils.backImgUrl( "person-head/" + headName));
                    return true;
                }
        }).flatMap(aBoolean -> {
            if (aBoolean) {
                return mApiService.releasePersonV(body).compose(RxSchedulerHelper.io_main());
            } else {
                return Observable.error(new UploadException());
            }
        }).subscribe(new BaseObserver<GeneralEntity>() {
            @Override
            public void doOnSubscribe(Disposable disposable) {
                addRxJava(disposable);
            }

            @Override
            public void doOnError(String message, int errorCode) {
                ToastUtil.showShortToast(message);
                // Both network failures and the UploadException raised above reach the view as
                // uploadError.
                mView.uploadError();
            }

            @Override
            public void doOnNext(GeneralEntity generalEntity) {
                // A code of 0 means the release was accepted; any other code is shown as a toast
                // and reported as uploadError.
                if(generalEntity.getCode() ==0){
                    mView.uploadSuccess();
                }else {
                    ToastUtil.showShortToast(generalEntity.getMsg());
                    mView.uploadError();
                }
            }

            @Override
            public void doOnCompleted() {

            }
        });
    }


    /**
     * 初始化城市数据
     */
    public void initCityPickerData() {
        // Each entry holds a city name, its province, and a city code; calls append to the list
        // and never clear it.
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));
    }

    /**
     * 上传头像
     */
    public Observable<PutObjectResult> makeMasterIcon(String path, FReleasePersonBody body) {
        // Uploads the file whose path is held in the body's head-picture field, under the
        // WECHAT_HEAD type with the given object name.
        return OssClient.getInstant().uploadImg(OssClient.UploadType.WECHAT_HEAD, path, body.getWechatHeadPic()).toObservable();
    }

    /**
     * 上传二维码
     */
    public Observable<PutObjectResult> makeMasterCode(String path, FReleasePersonBody body) {
        // Same as makeMasterIcon, but it reads the body's QR-code field and uploads under the
        // MASTER_CODE type.
        return OssClient.getInstant().uploadImg(OssClient.UploadType.MASTER_CODE,path,  body.getWechatQrCode()).toObservable();
    }
}
