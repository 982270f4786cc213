/*
 * Calls the group API for the review detail screen and keeps the last successfully loaded detail
 * record. getGroupDetail shows the view's loading dialog and fetches the record by pass and user
 * id. On code 0 it caches the record before calling updateView, so the activity's handlers can
 * read it through getEntity. report sends a complaint and only toasts the outcome, and makeSave
 * stores a QR image through ImgUtils but refuses until a record has loaded. Each request hands its
 * subscription to addRxJava from doOnSubscribe.
 */
package com.cm.wechatgroup.f.review.g;

import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.GeneralEntity;
import com.cm.wechatgroup.retrofit.entity.ReportBody;
import com.cm.wechatgroup.retrofit.entity.VGroupReviewDetailEntity;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.ImgUtils;
import com.cm.wechatgroup.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

public class FReviewGroupPresenter extends BasePresenter<String, FReviewGroupDetailView > {

    private ApiService mApiService;
    /**
     * Stays null until getGroupDetail receives a code 0 response; a failed or non-zero response
     * leaves any earlier record in place.
     */
    private VGroupReviewDetailEntity mEntity = null;

    public FReviewGroupPresenter(FReviewGroupDetailView view) {
        super(view);
        // Each presenter builds its own ApiService for the group API's base path.
        mApiService = new RetrofitClient().getApiService("https://api.groupapp.example/wechat-group/");
    }

    @Override
    protected String createModel() {
        return null;
    }

    public VGroupReviewDetailEntity getEntity() {
        return mEntity;
    }

    public void getGroupDetail(int passId, int userId) {
        // The dialog is dismissed in both doOnNext and doOnError, so either outcome closes it.
        mView.showDialog("");
        mApiService.reviewGroupDetailV(passId, userId)
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<VGroupReviewDetailEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable disposable) {
                        addRxJava(disposable);
                    }

                    @Override
                    public void doOnNext(VGroupReviewDetailEntity entity) {
                        mView.dismissDialog();
                        // Code 0 means success. mEntity is set before updateView because
                        // updateView wires handlers that read getEntity().
                        if (entity.getCode() == 0) {
                            mEntity = entity;
                            mView.updateView(entity);
                        } else {
                            // A non-zero code shows the server's msg and reports the failure to
                            // the view.
                            ToastUtil.showShortToast(entity.getMsg());
                            mView.updateFailed();
                        }
                    }

                    @Override
                    public void doOnCompleted() {

                    }

                    @Override
                    public void doOnError(String t, int code) {
                        ToastUtil.showShortToast(t);
                        mView.dismissDialog();
                        mView.updateFailed();
                    }
                });
    }

    public void report(ReportBody body) {
        // No loading dialog or view callback is used here; the user sees only a toast.
        mApiService.report(body)
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<GeneralEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable disposable) {
                        addRxJava(disposable);
                    }

                    @Override
                    public void doOnNext(GeneralEntity generalEntity) {
                        // The success toast shows only for code 0; otherwise the server message is shown.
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
                    public void doOnError(String t, int code) {
                        ToastUtil.showShortToast(t);
                    }
                });
    }

    public void makeSave(String imagePath) {
        // The emitter sends exactly one Boolean and never calls onComplete, so doOnCompleted is
        // not reached. An exception thrown by saveImageToGallery inside create reaches the
        // observer as an error.
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            // Without a loaded record the emitter sends false and the user sees the failure toast;
            // imagePath itself is not checked.
            if (mEntity != null) {
                emitter.onNext(ImgUtils.saveImageToGallery(mContext, imagePath));
            } else {
                emitter.onNext(false);
            }
        })
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void doOnSubscribe(Disposable disposable) {
                        addRxJava(disposable);
                    }

                    @Override
                    public void doOnNext(Boolean aBoolean) {
                        // true and false map to the two toasts, and an error shows the same
                        // failure toast as false.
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
                    public void doOnError(String t, int code) {
                        ToastUtil.showShortToast("图片保存失败");
                    }
                });
    }
}
