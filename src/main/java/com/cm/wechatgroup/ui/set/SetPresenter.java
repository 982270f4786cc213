/*
 * Presenter for the settings screen: it holds the user entity and hot-city list the activity
 * reads, takes a one-off location fix and sends profile changes. Plain field edits go straight to
 * changeInfo; an avatar edit first uploads the local image through OssClient, then sends the body
 * with the remote URL. Both update calls show a progress dialog, hand their disposable to
 * addRxJava and close the dialog on success, on a server code and on error. detachView releases
 * the location client.
 */
package com.cm.wechatgroup.ui.set;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.amap.api.location.AMapLocationClient;
import com.cm.wechatgroup.App;
import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.ChangeInfoBody;
import com.cm.wechatgroup.retrofit.entity.GeneralEntity;
import com.cm.wechatgroup.retrofit.entity.UserInfoEntity;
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

public class SetPresenter extends BasePresenter<String, SetView> {
    private ApiService mApiService;
    /**
     * Set by the activity from its launch intent; stays null if no extra was sent.
     */
    public UserInfoEntity mEntity = null;
    /**
     * The same list object is handed to CityPicker each time; initHotCitys refills it in place.
     */
    public List<HotCity> mHotCities = new ArrayList<>();
    /**
     * Created on first use and reused by later initGps calls.
     */
    private AMapLocationClient mClient = null;

    public SetPresenter(SetView view) {
        super(view);
        mApiService = new RetrofitClient().getApiService("https://api.example/wechat-group/");
    }

    public void initGps() {
        // Without location permission nothing starts and the view never gets updateLocationCity.
        if (CommonUtils.haveLocationPermission(mContext)) {
            if (mClient == null) {
                mClient = new AMapLocationClient(App.getAppContext());
            }
            mClient.startLocation();
            mClient.setLocationListener(amapLocation -> {
                mView.updateLocationCity(
                        new LocatedCity(amapLocation.getCity(),
                                amapLocation.getProvince(),
                                amapLocation.getCityCode())
                );
                // Stopping inside the listener limits each initGps call to a single fix.
                mClient.stopLocation();
            });
        }
    }

    public void initHotCitys() {
        List<HotCity> temp = DbUtils.localHot();
        // A null or empty local result keeps the previous entries rather than clearing the list.
        if (temp != null && !temp.isEmpty()) {
            mHotCities.clear();
            mHotCities.addAll(temp);
        }
    }

    @Override
    protected String createModel() {
        // No model object is used; calls go to ApiService directly.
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


    public void updateUserInfoWithHeader(ChangeInfoBody body) {
        mView.showDialog("正在更新个人信息");
        // imgName is made fresh per call and serves as the upload key and, under the user-head/
        // prefix, as the source of the URL written into the body.
        String imgName = CommonUtils.makeImgPath();
        // On entry headPic holds the local file path set by the activity; it is captured here
        // before being overwritten.
        String path = body.getHeadPic();
        OssClient.getInstant().uploadImg(OssClient.UploadType.USER_ICON, imgName, path)
                .toObservable().flatMap((Function<PutObjectResult, ObservableSource<GeneralEntity>>) result -> {
            if (result != null) {
                // The body is changed in place, so the activity's shared body keeps the remote URL
                // for later edits.
                body.setHeadPic(CommonUtils.backImgUrl("user-head/" + imgName));
                return mApiService.changeInfo(body.getUserId(), body).compose(RxSchedulerHelper.io_main());
            } else {
                // A null upload result fails the stream with UploadException instead of calling
                // changeInfo.
                return Observable.error(new UploadException());
            }
        }).
                subscribe(new BaseObserver<GeneralEntity>() {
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
                    public void doOnNext(GeneralEntity generalEntity) {
                        mView.dismissDialog();
                        if (generalEntity.getCode() == 0) {
                            // The view reloads from the local path captured before upload, not
                            // from the remote URL.
                            mView.updateIcon(path);
                        } else {
                            ToastUtil.showShortToast(generalEntity.getMsg());
                        }
                    }

                    @Override
                    public void doOnCompleted() {

                    }
                });
    }

    public void updateUserInfo(ChangeInfoBody body) {
        mView.showDialog("正在更新个人信息");
        // The whole body is sent; on success the view receives the body's region whichever field
        // was edited.
        mApiService.changeInfo(body.getUserId(), body).compose(RxSchedulerHelper.io_main()).
                subscribe(new BaseObserver<GeneralEntity>() {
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
                    public void doOnNext(GeneralEntity generalEntity) {
                        // The dialog closes in both outcomes. A non-zero code shows the server
                        // message.
                        if (generalEntity.getCode() == 0) {
                            mView.changeLocation(body.getRegion());
                        } else {
                            ToastUtil.showShortToast(generalEntity.getMsg());
                        }
                        mView.dismissDialog();
                    }

                    @Override
                    public void doOnCompleted() {

                    }
                });
    }
}
