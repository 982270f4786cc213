/*
 * Runs the detail screen's three network calls on the API service created here: load detail,
 * collect and report. Each answer becomes view callbacks or toasts, and every subscription is
 * passed to addRxJava on subscribe. A response with code 0 counts as success; any other code shows
 * the server's msg, and errors show the observer's message. Only a successful detail load is
 * stored, in mMPDetailEntity, which the activity reads for share and collect.
 */
package com.cm.wechatgroup.ui.review.m;

import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.CollectionBody;
import com.cm.wechatgroup.retrofit.entity.GeneralEntity;
import com.cm.wechatgroup.retrofit.entity.MPDetailEntity;
import com.cm.wechatgroup.retrofit.entity.ReportBody;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class MPDetailPresenter extends BasePresenter<String,MPDetailView> {

    /**
     * Built once per presenter with a fixed base URL; all three requests go through it.
     */
    private ApiService mApiService = new RetrofitClient().getApiService("https://api.example/wechat-group/");
    /**
     * Public and null until the first successful obtainDetail. A non-zero code or an error leaves
     * any earlier value in place.
     */
    public MPDetailEntity mMPDetailEntity = null;


    public MPDetailPresenter(MPDetailView baseView) {
        super(baseView);
    }

    /**
     * On code 0 tells the view to show the collected state. mMPDetailEntity is not touched, so its
     * collection flag stays as it was when loaded.
     */
    public void collect(CollectionBody body){
        mApiService.collected(body).compose(RxSchedulerHelper.io_main()).subscribe(new BaseObserver<GeneralEntity>() {
            @Override
            public void doOnSubscribe(Disposable d) {
                addRxJava(d);
            }

            @Override
            public void doOnNext(GeneralEntity generalEntity) {
                if(generalEntity.getCode()==0){
                    mView.updateCollectionStatus();
                }else{
                    ToastUtil.showShortToast(generalEntity.getMsg());
                }
            }

            @Override
            public void doOnCompleted() {

            }

            @Override
            public void doOnError(String msg, int code) {
                ToastUtil.showShortToast(msg);
            }
        });
    }
    /**
     * Sends the complaint body built by the activity. The outcome appears only as a toast; nothing
     * on the view changes.
     */
    public void report(ReportBody body){
        mApiService.report(body).compose(RxSchedulerHelper.io_main()).subscribe(new BaseObserver<GeneralEntity>() {
            @Override
            public void doOnSubscribe(Disposable d) {
                addRxJava(d);
            }
            @Override
            public void doOnNext(GeneralEntity generalEntity) {
                // The success toast shows only when the code is 0. Any other code shows the server message.
                if(generalEntity.getCode()==0){
                    ToastUtil.showShortToast("举报成功");
                }else{
                    ToastUtil.showShortToast(generalEntity.getMsg());
                }
            }
            @Override
            public void doOnCompleted() {

            }
            @Override
            public void doOnError(String msg, int code) {
                ToastUtil.showShortToast(msg);
            }
        });
    }
    /**
     * Shows the progress dialog with an empty message before the request. Both doOnNext and
     * doOnError dismiss it, so either a response or an error closes it.
     */
    public void obtainDetail(int dataId,int userId){
        mView.showDialog("");
        mApiService.obtainMiniPDetail(dataId,userId).compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<MPDetailEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        addRxJava(d);
                    }

                    @Override
                    public void doOnNext(MPDetailEntity detailEntity) {
                        mView.dismissDialog();
                        if(detailEntity.getCode()==0){
                            // Stored before updateDetail, so the share and collect handlers find
                            // the data once the page is filled.
                            mMPDetailEntity = detailEntity;
                            mView.updateDetail(detailEntity.getData());
                        }else{
                            ToastUtil.showShortToast(detailEntity.getMsg());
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
     * Returns null, so this presenter holds no model object; all its data comes through
     * mApiService.
     */
    @Override
    protected String createModel() {
        return null;
    }
}
