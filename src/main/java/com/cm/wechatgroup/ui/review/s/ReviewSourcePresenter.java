/*
 * Runs the network calls for the source detail screen: it loads the detail, sends collect requests
 * and sends report requests. Each call goes through the io_main transformer, and each
 * subscription's Disposable is passed to addRxJava together with the activity's click
 * subscriptions. A response code of 0 means success; any other code shows the server's message as
 * a toast, and transport errors show their message. A successful load is cached in mEntity, which
 * the activity reads for share and collect.
 */
package com.cm.wechatgroup.ui.review.s;

import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.CollectionBody;
import com.cm.wechatgroup.retrofit.entity.GeneralEntity;
import com.cm.wechatgroup.retrofit.entity.ReportBody;
import com.cm.wechatgroup.retrofit.entity.SourceDetailEntity;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class ReviewSourcePresenter extends BasePresenter<String , ReviewSourceView> {

    /**
     * Each presenter instance builds its own ApiService client against the API base address.
     */
    private ApiService mApiService = new RetrofitClient().getApiService("https://wgapi.example/wechat-group/");
    /**
     * Public so that the activity can read it; it stays null until a load returns code 0, and each
     * later successful load replaces it.
     */
    public SourceDetailEntity.DataBean mEntity = null;

    public ReviewSourcePresenter(ReviewSourceView view) {
        super(view);
    }

    public void obtainSourceDetail( int passId, int userId) {
        // A show request is sent before the call, and dismissDialog is called on both the response
        // path and the error path, so every request ends both calls.
        mView.showDialog("");
        mApiService.obtainSourceDetail(passId, userId)
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<SourceDetailEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        addRxJava(d);
                    }

                    @Override
                    public void doOnNext(SourceDetailEntity entity) {
                        mView.dismissDialog();

                        // On a non-zero code mEntity keeps its previous value and the view is not
                        // updated.
                        if (entity.getCode() == 0) {
                            mEntity = entity.getData();
                            mView.updateSourceDetail(entity.getData());
                        } else {
                            ToastUtil.showShortToast(entity.getMsg());
                        }

                    }

                    @Override
                    public void doOnCompleted() {

                    }

                    @Override
                    public void doOnError(String msg, int errorCode) {
                        mView.dismissDialog();
                        ToastUtil.showShortToast(msg);
                    }
                });
    }

    public void collect(CollectionBody body) {

        mApiService.collected(body)
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<GeneralEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        addRxJava(d);
                    }

                    @Override
                    public void doOnNext(GeneralEntity entity) {
                        if (entity.getCode() == 0) {

                            // On success the view only swaps the button background; this method
                            // changes nothing else.
                            mView.updateCollectionStatus();
                        } else {
                            ToastUtil.showShortToast(entity.getMsg());
                        }
                    }

                    @Override
                    public void doOnCompleted() {

                    }

                    @Override
                    public void doOnError(String msg, int errorCode) {
                        ToastUtil.showShortToast(msg);
                    }
                });
    }

    @Override
    protected String createModel() {

        return null;
    }
    /**
     * Shows a success toast on code 0 and the server message otherwise. Errors show their message.
     */
    public void report(ReportBody body) {
        // Unlike the detail load, this call does not ask the view to show a dialog.
        mApiService.report(body)
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<GeneralEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        addRxJava(d);
                    }

                    @Override
                    public void doOnNext(GeneralEntity entity) {
                        if (entity.getCode() == 0) {
                            ToastUtil.showShortToast("举报成功");
                        } else {
                            ToastUtil.showShortToast(entity.getMsg());
                        }
                    }

                    @Override
                    public void doOnCompleted() {

                    }

                    @Override
                    public void doOnError(String msg, int errorCode) {
                        ToastUtil.showShortToast(msg);
                    }
                });
    }

}
