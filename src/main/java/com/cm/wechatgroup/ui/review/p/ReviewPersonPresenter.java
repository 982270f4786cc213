/*
 * Loads a person entry's detail and sends collect and report requests through ApiService, passing
 * the outcomes to ReviewPersonView or to toasts. Each request subscribes a BaseObserver and hands
 * its Disposable to addRxJava. A response code of 0 counts as success, any other code toasts the
 * server's msg, and transport errors toast the error text. A successful detail load is kept in the
 * public mEntity, which the activity reads before sharing or collecting.
 */
package com.cm.wechatgroup.ui.review.p;

import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.CollectionBody;
import com.cm.wechatgroup.retrofit.entity.GeneralEntity;
import com.cm.wechatgroup.retrofit.entity.PersonReviewDetailEntity;
import com.cm.wechatgroup.retrofit.entity.ReportBody;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class ReviewPersonPresenter extends BasePresenter<String, ReviewPersonView> {
    /**
     * One client is built per presenter, and all three requests go through it.
     */
    private ApiService mApiService = new RetrofitClient().getApiService("https://api.example/wechat-group/");
    /**
     * Stays null until a load returns code 0. A later failed load leaves the earlier value in
     * place.
     */
    public PersonReviewDetailEntity mEntity = null;

    public ReviewPersonPresenter(ReviewPersonView view) {
        super(view);
    }

    public void obtainPersonDetail(int id, int userId) {
        mApiService.reviewPersonDetail(id, userId)
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<PersonReviewDetailEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable disposable) {
                        // The request's subscription joins the others held through addRxJava,
                        // alongside the activity's click subscriptions.
                        addRxJava(disposable);
                    }

                    @Override
                    public void doOnNext(PersonReviewDetailEntity entity) {
                        // For example, code 1 leaves the page unfilled and only toasts the
                        // entity's msg.
                        if (entity.getCode() == 0) {
                            // mEntity is set before the view callback, so share and collect can
                            // use it as soon as the page fills in.
                            mEntity = entity;
                            mView.updatePersonDetail(entity.getData());
                        } else
                            ToastUtil.showShortToast(entity.getMsg());
                    }

                    @Override
                    public void doOnCompleted() {

                    }

                    @Override
                    public void doOnError(String errorMsg, int type) {
                        ToastUtil.showShortToast(errorMsg);
                    }
                });
    }


    public void collect(CollectionBody body) {
        mApiService.collected(body)
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<GeneralEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable disposable) {
                        addRxJava(disposable);
                    }

                    @Override
                    public void doOnError(String msg, int errorcode) {
                        ToastUtil.showShortToast(msg);
                    }

                    @Override
                    public void doOnNext(GeneralEntity entity) {
                        if (entity.getCode() == 0) {
                            // Only the view callback runs here. The presenter keeps no collection
                            // state of its own.
                            mView.updateCollectionStatus();
                        } else {
                            ToastUtil.showShortToast(entity.getMsg());
                        }
                    }

                    @Override
                    public void doOnCompleted() {

                    }
                });
    }

    public void report(ReportBody body) {
        // The report result only ever produces a toast, and nothing in the view changes.
        mApiService.report(body)
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<GeneralEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable disposable) {
                        addRxJava(disposable);
                    }

                    @Override
                    public void doOnCompleted() {

                    }

                    @Override
                    public void doOnError(String errorMsg, int type) {
                        ToastUtil.showShortToast(errorMsg);
                    }

                    @Override
                    public void doOnNext(GeneralEntity entity) {
                        // The success toast is shown only for code 0; otherwise the server message is shown.
                        if (entity.getCode() == 0) {
                            ToastUtil.showShortToast("举报成功");
                        } else {
                            ToastUtil.showShortToast(entity.getMsg());
                        }
                    }
                });
    }

    @Override
    protected String createModel() {
        // No model object is used, because every request goes straight through mApiService.
        return null;
    }
}
