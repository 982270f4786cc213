/*
 * Makes the network calls for the register screen and reports back through RegisterView.
 * backCodeGetStatus only builds the code request and leaves subscribing to the caller, while
 * registerUser subscribes itself, shows a loading dialog and decides success from the response
 * code.
 */
package com.cm.wechatgroup.ui.register;

import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.GeneralEntity;
import com.cm.wechatgroup.retrofit.entity.RegisterBody;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class RegisterPresenter extends BasePresenter<String, RegisterView> {

    /**
     * Service created per presenter against a fixed base address.
     */
    ApiService mApiService = new RetrofitClient().getApiService("https://api.example/wechat-group/");

    public RegisterPresenter(RegisterView view) {
        super(view);
    }

    @Override
    protected String createModel() {
        // No model object is kept; requests go straight through mApiService.
        return null;
    }

    public Observable<GeneralEntity> backCodeGetStatus(String tel) {
        return mApiService.getCode(tel)
                .compose(RxSchedulerHelper.io_main());
    }

    public void registerUser(RegisterBody body) {
        // Shown before the request; each failure path below dismisses it, and registerSuccess
        // dismisses it on success.
        mView.showDialog("");
        mApiService.registerUser(body)
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<GeneralEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable disposable) {
                        // Registering the disposable with the presenter ties the request to the
                        // presenter's subscriptions.
                        addRxJava(disposable);
                    }

                    @Override
                    public void doOnNext(GeneralEntity generalEntity) {
                        // Only code 0 counts as registered; any other code shows the server
                        // message.
                        if (generalEntity.getCode() == 0) {
                            mView.registerSuccess();
                        } else {
                            ToastUtil.showShortToast(generalEntity.getMsg());
                            mView.dismissDialog();
                        }
                    }

                    @Override
                    public void doOnError(String hintStr, int type) {
                        ToastUtil.showShortToast(hintStr);
                        mView.dismissDialog();
                    }

                    @Override
                    public void doOnCompleted() {

                    }
                });
    }
}
