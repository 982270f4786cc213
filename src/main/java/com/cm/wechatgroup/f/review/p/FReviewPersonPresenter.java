/*
 * Loads a personal account's detail from the API, caches a successful response and pushes it to
 * the view. It also sends reports and saves a QR code image off the calling thread. Each call
 * subscribes a BaseObserver whose disposable is registered through addRxJava, and outcomes come
 * back as toasts or view callbacks. The cached entity, set only on a code 0 detail response, is
 * read by the activity's share and save actions and checked by makeSave.
 */
package com.cm.wechatgroup.f.review.p;

import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.GeneralEntity;
import com.cm.wechatgroup.retrofit.entity.ReportBody;
import com.cm.wechatgroup.retrofit.entity.ReviewPersonDetailEntity;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.ImgUtils;
import com.cm.wechatgroup.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

public class FReviewPersonPresenter extends BasePresenter<String, FReviewPersonView> {
    private ApiService mApiService;
    /**
     * Null until personDetail receives a code 0 response; after that it holds that response.
     */
    private ReviewPersonDetailEntity mEntity = null;

    public FReviewPersonPresenter(FReviewPersonView view) {
        super(view);
        // All requests from this presenter go to this fixed base address.
        mApiService = new RetrofitClient().getApiService("https://api.example/wechat-group/");
    }

    /**
     * Emits false without touching the gallery when no entity is cached; otherwise it emits what
     * saveImageToGallery returns for the given image address.
     */
    public void makeSave(String qrCode) {
        Observable.create((ObservableOnSubscribe<Boolean>) e -> {
            if (mEntity != null) {
                e.onNext(ImgUtils.saveImageToGallery(mContext, qrCode));
            } else {
                e.onNext(false);
            }
        }).compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        addRxJava(d);
                    }

                    @Override
                    public void doOnNext(Boolean aBoolean) {
                        // true shows a success toast; false, including the no-entity case, shows a
                        // failure toast.
                        if (aBoolean) {
                            ToastUtil.showShortToast("图片保存成功");
                        } else {
                            ToastUtil.showShortToast("图片保存失败");
                        }
                    }

                    @Override
                    public void doOnCompleted() {

                    }

                    @Override
                    public void doOnError(String errorMsg, int errorCode) {
                        // Any error in the stream also reports a failed save.
                        ToastUtil.showShortToast("图片保存失败");
                    }
                });
    }

    public void report(ReportBody body) {
        mApiService.report(body)
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<GeneralEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        addRxJava(d);
                    }

                    @Override
                    public void doOnNext(GeneralEntity generalEntity) {
                        // Code 0 means the report was accepted; any other code shows the server's
                        // own message.
                        if (generalEntity.getCode() == 0) {
                            ToastUtil.showShortToast("举报成功");
                        } else {
                            ToastUtil.showShortToast(generalEntity.getMsg());
                        }
                    }

                    @Override
                    public void doOnCompleted() {

                    }

                    @Override
                    public void doOnError(String errorMsg, int errorCode) {
                        ToastUtil.showShortToast(errorMsg);
                    }
                });
    }

    public void personDetail(int passId, int userId) {
        // The loading dialog opens before the request; both success and error paths dismiss it.
        mView.showDialog("");
        mApiService.reviewPersonDetailV(passId, userId)
                .compose(RxSchedulerHelper.io_main()).subscribe(new BaseObserver<ReviewPersonDetailEntity>() {
            @Override
            public void doOnSubscribe(Disposable d) {
                addRxJava(d);
            }

            @Override
            public void doOnNext(ReviewPersonDetailEntity reviewPersonDetailEntity) {
                mView.dismissDialog();
                // Only code 0 stores the entity, so a failed reload keeps any earlier cached
                // entity.
                if (reviewPersonDetailEntity.getCode() == 0) {
                    mEntity = reviewPersonDetailEntity;
                    mView.updateView(reviewPersonDetailEntity);
                } else {
                    ToastUtil.showShortToast(reviewPersonDetailEntity.getMsg());
                    mView.updateFailed();
                }
            }

            @Override
            public void doOnCompleted() {

            }

            @Override
            public void doOnError(String errorMsg, int errorCode) {
                // On a request error the message is toasted and the view is told the load failed.
                ToastUtil.showShortToast(errorMsg);
                mView.dismissDialog();
                mView.updateFailed();
            }
        });
    }

    /**
     * Returns null until a detail load has succeeded.
     */
    public ReviewPersonDetailEntity getEntity() {
        return mEntity;
    }

    @Override
    protected String createModel() {
        return null;
    }
}
