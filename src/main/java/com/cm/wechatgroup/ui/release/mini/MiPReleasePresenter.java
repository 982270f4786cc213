/*
 * Drives a screen for publishing a mini-program listing. It fetches the user's order information,
 * the publishing fee and the category list, each as an API call run off the main thread and
 * delivered back on it, and passes the results to the view. Publishing uploads two images in
 * parallel, rewrites the body's image fields to the stored URLs, and only then posts the body.
 * Each subscription's Disposable goes to addRxJava so the base presenter can track it.
 */
package com.cm.wechatgroup.ui.release.mini;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.AllClassifyAllEntity;
import com.cm.wechatgroup.retrofit.entity.GeneralEntity;
import com.cm.wechatgroup.retrofit.entity.OrderInformationEntity;
import com.cm.wechatgroup.retrofit.entity.ReleaseEntity;
import com.cm.wechatgroup.retrofit.entity.ReleaseMPBody;
import com.cm.wechatgroup.retrofit.ex.UploadException;
import com.cm.wechatgroup.retrofit.oss.OssClient;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MiPReleasePresenter extends BasePresenter<String, MiPReleaseView> {

    private ApiService mApiService = new RetrofitClient().getApiService("https://api.example/wechat-group/");
    /**
     * Null until releasePrice gets a response with code 0, so the view should read it only after
     * updateMoney has been called.
     */
    public ReleaseEntity.DataBean mReleaseMoney; // 发布费用
    /**
     * Stays null until allClassify succeeds, then holds the same list that was passed to
     * updateClassify.
     */
    public List<AllClassifyAllEntity.DataBean> mClassifyDatas = null;

    public MiPReleasePresenter(MiPReleaseView mvpView) {
        super(mvpView);
    }

    @Override
    protected String createModel() {
        // No model object is used; all data comes from mApiService and the OSS client.
        return null;
    }

    public void obtainOrderInformation(int userId) {
        // The dialog is closed in both doOnNext and doOnError, so either outcome dismisses it.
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
                    public void doOnNext(OrderInformationEntity orderInformationEntity) {
                        mView.dismissDialog();
                        // Code 0 means success; any other code shows the server message instead of
                        // updating the view.
                        if (orderInformationEntity.getCode() == 0) {
                            mView.updateDiamondInformation(orderInformationEntity.getData());
                        } else {
                            ToastUtil.showShortToast(orderInformationEntity.getMsg());
                        }
                    }

                    @Override
                    public void doOnCompleted() {
                    }
                });
    }


    /**
     * Runs without a dialog, and errors or non-zero codes are ignored, so mReleaseMoney keeps its
     * previous value in those cases.
     */
    public void releasePrice(int userId) {
        mApiService.releaseMoney(userId)
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<ReleaseEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        addRxJava(d);
                    }

                    @Override
                    public void doOnNext(ReleaseEntity money) {
                        if (money.getCode() == 0) {
                            mReleaseMoney = money.getData();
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


    public void releaseMP(ReleaseMPBody data) {
        mView.showDialog("正在发布小程序信息");
        // Each image gets its own generated name; both names are captured by the combiner below to
        // build the final URLs, so they must be the same ones passed to the uploads.
        String icon = CommonUtils.makeImgPath();
        String code = CommonUtils.makeImgPath();
        // zip waits for both uploads and pairs their first results, with the QR code first and the
        // icon second; if either upload errors, the zipped stream errors and the combiner never
        // runs.
        Observable.zip(makeMasterCode(code, data), makeMasterIcon(icon, data), (putObjectResult, putObjectResult2) -> {
            if (putObjectResult == null || putObjectResult2 == null) {
                return false;
            }
            // The body is changed in place: the values that were passed to the uploads as sources
            // are replaced by URLs built from a folder prefix and the generated name.
            data.setMiniQrCode(CommonUtils.backImgUrl("wechat-qrcode/" + code));
            data.setMiniPic(CommonUtils.backImgUrl("person-head/" + icon));
            return true;
        }).flatMap(aBoolean ->
        {
            // A false combiner result is turned into an UploadException, so it reaches doOnError
            // like any other failure.
            if (aBoolean) {
                return mApiService.releaseMPMsg(data).compose(RxSchedulerHelper.io_main());
            } else {
                return Observable.error(new UploadException());
            }
        }).subscribe(new BaseObserver<GeneralEntity>() {
            @Override
            public void doOnSubscribe(Disposable d) {
                addRxJava(d);
            }

            @Override
            public void doOnError(String msg, int code) {
                // For upload or request failures, the dialog is closed and releaseError is called
                // before the message is shown.
                mView.dismissDialog();
                mView.releaseError();
                ToastUtil.showShortToast(msg);
            }

            @Override
            public void doOnNext(GeneralEntity generalEntity) {
                mView.dismissDialog();
                // Code 0 is success and code -2 is an insufficient balance; balanceUnAdequate is
                // passed a fixed 10.0, not a value from the response.
                if (generalEntity.getCode() == 0) {
                    mView.releaseSuccess();
                } else if (generalEntity.getCode() == -2) {
                    // 余额不足 弹窗
                    mView.balanceUnAdequate(10.0);
                } else {
                    ToastUtil.showShortToast(generalEntity.getMsg());
                }
            }

            @Override
            public void doOnCompleted() {

            }
        });
    }


    /**
     * Wraps the icon upload as an Observable so it can be zipped. icon is the target name, and the
     * body's current mini picture value is the source.
     */
    public Observable<PutObjectResult> makeMasterIcon(String icon, ReleaseMPBody data) {
        return OssClient.getInstant()
                .uploadImg(OssClient.UploadType.WECHAT_HEAD, icon, data.getMiniPic())
                .toObservable();
    }


    /**
     * Same as makeMasterIcon, but for the QR code with upload type MASTER_CODE.
     */
    public Observable<PutObjectResult> makeMasterCode(String code, ReleaseMPBody data) {
        return OssClient.getInstant()
                .uploadImg(OssClient.UploadType.MASTER_CODE, code, data.getMiniQrCode())
                .toObservable();
    }

    /**
     * Shows no dialog. On success it stores the list in mClassifyDatas before handing it to the
     * view.
     */
    public void allClassify() {
        mApiService.obtainMiniPClassify()
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<AllClassifyAllEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        addRxJava(d);
                    }

                    @Override
                    public void doOnError(String msg, int code) {
                        ToastUtil.showShortToast(msg);
                    }

                    @Override
                    public void doOnNext(AllClassifyAllEntity classifyAllEntity) {
                        if (classifyAllEntity.getCode() == 0) {
                            mClassifyDatas = classifyAllEntity.getData();
                            mView.updateClassify(classifyAllEntity.getData());
                        } else {
                            ToastUtil.showShortToast(classifyAllEntity.getMsg());
                        }
                    }

                    @Override
                    public void doOnCompleted() {

                    }
                });
    }
}
