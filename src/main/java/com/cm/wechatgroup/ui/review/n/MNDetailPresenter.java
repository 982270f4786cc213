/*
 * Makes the three network calls behind the detail page and reports their outcome to MNDetailView.
 * Each call is composed with io_main and hands its Disposable to addRxJava on subscribe. A
 * response code of 0 counts as success, while any other code or a transport error shows a toast
 * with the server or error message. Only obtainDetail keeps state: it stores the whole response in
 * mEntity, which the activity reads for sharing and collecting.
 */
package com.cm.wechatgroup.ui.review.n;

import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.CollectionBody;
import com.cm.wechatgroup.retrofit.entity.GeneralEntity;
import com.cm.wechatgroup.retrofit.entity.MNDetailEntity;
import com.cm.wechatgroup.retrofit.entity.ReportBody;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class MNDetailPresenter extends BasePresenter<String, MNDetailView> {
    private ApiService mApiService;
    /**
     * Null until obtainDetail gets a response with code 0. Each later success replaces it, and a
     * failed response leaves the previous value in place.
     */
    public MNDetailEntity mEntity=null;
    public MNDetailPresenter(MNDetailView view) {
        super(view);
        // All three requests go through this one service, built against a fixed base URL.
        mApiService=new RetrofitClient().getApiService("https://api.example/wechat-group/");
    }

    public void collect(CollectionBody body){
        mApiService.collected(body).compose(RxSchedulerHelper.io_main()).subscribe(new BaseObserver<GeneralEntity>() {
            @Override
            public void doOnSubscribe(Disposable d) {
                addRxJava(d);
            }

            @Override
            public void doOnNext(GeneralEntity generalEntity) {
                if (generalEntity.getCode() == 0) {
                    // Only the view's button changes. mEntity is left as it was.
                    mView.updateCollectionStatus();

                } else {
                    ToastUtil.showShortToast(generalEntity.getMsg());
                }
            }

            @Override
            public void doOnError(String errorMsg, int errorCode) {
                ToastUtil.showShortToast(errorMsg);
            }

            @Override
            public void doOnCompleted() {

            }
        });
    }

    public void obtainDetail(int mpId,int userId){
        mApiService.obtainMNDetails(mpId,userId).compose(RxSchedulerHelper.io_main()).subscribe(new BaseObserver<MNDetailEntity>() {
            @Override
            public void doOnSubscribe(Disposable d) {
                addRxJava(d);
            }

            @Override
            public void doOnNext(MNDetailEntity mnDetailEntity) {
                if(mnDetailEntity.getCode()==0){
                    // Stored before updateDetail, so the activity's share and collect handlers can
                    // use the entity as soon as the page is filled.
                    mEntity=mnDetailEntity;
                    mView.updateDetail(mnDetailEntity.getData());
                }else {
                    ToastUtil.showShortToast(mnDetailEntity.getMsg());
                }
            }

            @Override
            public void doOnError(String errorMsg, int errorCode) {
                ToastUtil.showShortToast(errorMsg);
            }

            @Override
            public void doOnCompleted() {

            }
        });
    }
    /**
     * On success only a toast is shown, and the view is not called.
     */
    public void report(ReportBody body){
        mApiService.report(body).compose(RxSchedulerHelper.io_main()).subscribe(new BaseObserver<GeneralEntity>() {
            @Override
            public void doOnSubscribe(Disposable d) {
                addRxJava(d);
            }

            @Override
            public void doOnNext(GeneralEntity generalEntity) {
                if (generalEntity.getCode() == 0) {
                    ToastUtil.showShortToast("举报成功");
                } else {
                    ToastUtil.showShortToast(generalEntity.getMsg());
                }
            }

            @Override
            public void doOnError(String errorMsg, int errorCode) {
                ToastUtil.showShortToast(errorMsg);
            }

            @Override
            public void doOnCompleted() {

            }
        });
    }

    /**
     * Supplies no model object. The requests above use mApiService directly.
     */
    @Override
    protected String createModel() {
        return null;
    }
}
