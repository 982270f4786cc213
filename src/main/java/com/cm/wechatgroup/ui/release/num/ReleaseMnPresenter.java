/*
 * Drives the screen that publishes an entry with an icon and a QR code. It fetches diamond
 * information, the publishing price and the category list from the API, uploads both images to
 * object storage, and then submits the release body. Each request posts its result back through
 * the view and passes its subscription to the base presenter through addRxJava. The price and
 * categories are also kept in public fields for the view to read. A location client, created on
 * demand, reports the city at most once per initGps call and is destroyed in detachView.
 */
package com.cm.wechatgroup.ui.release.num;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.amap.api.location.AMapLocationClient;
import com.cm.wechatgroup.App;
import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.AllClassifyAllEntity;
import com.cm.wechatgroup.retrofit.entity.GeneralEntity;
import com.cm.wechatgroup.retrofit.entity.MNReleaseBody;
import com.cm.wechatgroup.retrofit.entity.OrderInformationEntity;
import com.cm.wechatgroup.retrofit.entity.ReleaseEntity;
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

public class ReleaseMnPresenter extends BasePresenter<String, ReleaseMnView> {


    /**
     * Set only by a releasePrice reply with code 0. It stays null until then and keeps its old
     * value when the code is non-zero.
     */
    public ReleaseEntity.DataBean mReleaseMoney;
    /**
     * Set only from an allClassify reply with code 0, at the same moment the list is handed to the
     * view.
     */
    public List<AllClassifyAllEntity.DataBean> mClassifyDatas;


    /**
     * Filled by initCityPickerData. That method appends without clearing, so each call adds to the
     * entries from earlier calls.
     */
    public List<HotCity> hotCities = new ArrayList<>();
    private ApiService mApiService = new RetrofitClient().getApiService("https://api.example/wechat-group/");

    public ReleaseMnPresenter(ReleaseMnView view) {
        super(view);
    }


    @Override
    protected String createModel() {
        // No model is used; every request goes straight through mApiService.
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
     * 获取钻石信息
     */
    public void obtainOrderInformation(int userId){

        // Both doOnNext and doOnError dismiss the dialog, so either outcome closes it. A non-zero
        // code shows the server message instead of updating the view.
        mView.showDialog("");
        mApiService.orderInformation(userId)
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<OrderInformationEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        addRxJava(d);
                    }

                    @Override
                    public void doOnNext(OrderInformationEntity result) {
                        mView.dismissDialog();
                        int code = result.getCode();

                        if (code == 0) {
                            mView.updateDiamondInformation(result.getData());
                        } else {
                            ToastUtil.showShortToast(result.getMsg());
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
     * 发布价格
     */
    public void releasePrice(int userId){

        // Runs without a dialog. Network errors and non-zero codes both leave the view untouched.
        mApiService.releaseMoney(userId)
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<ReleaseEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        addRxJava(d);
                    }

                    @Override
                    public void doOnNext(ReleaseEntity result) {
                        int code = result.getCode();

                        if (code == 0) {
                            mReleaseMoney = result.getData();
                            // updateMoney carries no data, so the view has to read the new value
                            // from mReleaseMoney.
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
     * 发布公众号
     */
    public void releaseMn(MNReleaseBody body) {
        mView.showDialog("正在发布公众号");

        // Both keys are made up front because each is used twice: first as the upload key, then
        // inside the combiner to build the public URL.
        String mpPicSubpath = CommonUtils.makeImgPath();
        String mpQRCodeSubpath = CommonUtils.makeImgPath();

        // zip waits for both uploads to emit before it combines them. If either upload errors, the
        // error bypasses the combiner and reaches doOnError. Both upload methods read the body's
        // image fields here, before the combiner overwrites those fields.
        Observable.zip(makeMasterCode(mpQRCodeSubpath, body), makeMasterIcon(mpPicSubpath, body), (x, y) -> {
            if (x == null || y == null) return false;
            // For generated subpaths q and p, the QR code becomes backImgUrl("wechat-qrcode/" + q)
            // and the icon becomes backImgUrl("person-head/" + p). These replace the values the
            // uploads read.
            body.setMpQrCode(CommonUtils.backImgUrl("wechat-qrcode/" + mpQRCodeSubpath));
            body.setMpPic(CommonUtils.backImgUrl("person-head/" + mpPicSubpath));
            return true;
        }).flatMap(b -> {
            // A false result from the combiner becomes an UploadException, so the observer handles
            // it as an error and not as a release reply.
            if (b)
                return mApiService.releaseMNMsg(body).compose(RxSchedulerHelper.io_main());
            else
                return Observable.error(new UploadException());
        }).subscribe(new BaseObserver<GeneralEntity>() {
            @Override
            public void doOnSubscribe(Disposable d) {
                addRxJava(d);
            }


            @Override
            public void doOnNext(GeneralEntity generalEntity) {
                mView.dismissDialog();

                int code = generalEntity.getCode();
                if (code == 0) {
                    mView.releaseSuccess();
                } else if (code == -2) {
                    mView.balanceUnAdequate(10.00);

                } else {
                    ToastUtil.showShortToast(generalEntity.getMsg());
                    mView.releaseError();
                }
            }

            @Override
            public void doOnCompleted() {

            }

            @Override
            public void doOnError(String msg, int code) {
                // Upload and network errors end the same way as a rejected release: a message, the
                // dialog closed, then releaseError.
                ToastUtil.showShortToast(msg);
                mView.dismissDialog();
                mView.releaseError();
            }
        });
    }




    /**
     * Uploads the body's current mpPic value under key as a head image. It must be called before
     * releaseMn's combiner replaces that field.
     */
    public Observable<PutObjectResult> makeMasterIcon(String key, MNReleaseBody body) {
        return OssClient.getInstant().uploadImg(OssClient.UploadType.WECHAT_HEAD, key, body.getMpPic()).toObservable();
    }


    /**
     * Works like makeMasterIcon but reads mpQrCode and uses the QR-code upload type.
     */
    public Observable<PutObjectResult> makeMasterCode(String key, MNReleaseBody body) {
        return OssClient.getInstant().uploadImg(OssClient.UploadType.MASTER_CODE, key, body.getMpQrCode()).toObservable();
    }


    /**
     * 获取所有的分类
     */
    public void allClassify() {
        // Errors are ignored here, so a failed request leaves mClassifyDatas and the view as they
        // were.
        mApiService.obtainMNClassify()
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<AllClassifyAllEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        addRxJava(d);
                    }

                    @Override
                    public void doOnNext(AllClassifyAllEntity result) {
                        int code = result.getCode();
                        if (code == 0) {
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


    /**
     * Created lazily by initGps and reused by later calls.
     */
    private AMapLocationClient mClient = null;

    public void initGps() {

        // Without location permission nothing happens, and the view receives no city.
        if (CommonUtils.haveLocationPermission(mContext)) {

            if (mClient == null) {
                mClient = new AMapLocationClient(App.getAppContext());
            }

            mClient.startLocation();
            // The listener stops the client after the first result, so each call yields at most one
            // city update, and none when the fix fails.
            mClient.setLocationListener(location -> {
                // Only error code 0 counts as a fix. Its city, province and city code are passed
                // on as a LocatedCity.
                if (location != null && location.getErrorCode() == 0) {
                    mView.updateLocationCity(new LocatedCity(location.getCity(), location.getProvince(), location.getCityCode()));
                }
                mClient.stopLocation();
            });
        }
    }


    /**
     * 初始化城市数据
     */
    public void initCityPickerData() {

        // Locally stored hot cities take precedence. The five built-in entries are used only when
        // the stored list is empty.
        List<HotCity> cityPickerDatas = DbUtils.localHot();

         if (cityPickerDatas.isEmpty()) {
             hotCities.add(new HotCity("北京", "北京", "101010100"));
             hotCities.add(new HotCity("上海", "上海", "101020100"));
             hotCities.add(new HotCity("广州", "广东", "101280101"));
             hotCities.add(new HotCity("深圳", "广东", "101280601"));
             hotCities.add(new HotCity("杭州", "浙江", "101210101"));
         } else {
             hotCities.addAll(cityPickerDatas);
         }
    }

}
