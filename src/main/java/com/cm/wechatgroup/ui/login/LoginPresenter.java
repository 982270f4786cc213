/*
 * Sends a login request, stores the returned user data locally when the server accepts it, and
 * reports the outcome to LoginView. A progress dialog is shown before the request. Acceptance ends
 * in loginSuccess, which closes the dialog in the activity, while rejection or an error shows a
 * toast and dismisses it. No model is used, since createModel returns null.
 */
package com.cm.wechatgroup.ui.login;

import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.LoginBody;
import com.cm.wechatgroup.retrofit.entity.LoginEntity;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.GsonUtil;
import com.cm.wechatgroup.utils.ToastUtil;
import com.orhanobut.logger.Logger;

import io.reactivex.disposables.Disposable;

public class LoginPresenter extends BasePresenter<String, LoginView> {
    /**
     * The API service is built once per presenter, when the presenter is created.
     */
    private ApiService mApiService = new RetrofitClient().getApiService("https://api.example/wechat-group/");

    public LoginPresenter(LoginView view) {
        super(view);
    }

    @Override
    protected String createModel() {
        return null;
    }


    public void userLogin(LoginBody body) {
        // The dialog opens before the request, and each result branch below closes it.
        mView.showDialog("正在登录...");
        mApiService.userLogin(body)
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<LoginEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        // Registers the request's disposable with the presenter as soon as the
                        // request starts.
                        addRxJava(d);
                    }

                    @Override
                    public void doOnNext(LoginEntity entity) {
                        // Code 0 means the server accepted the login; any other code shows the
                        // server's message and closes the dialog without touching stored data.
                        if (entity.getCode() == 0) {
                            //保存信息本地
                            CommonUtils.clearUserMsg();
                            // The stored user data is cleared, replaced with this response's data,
                            // then read back and logged as JSON.
                            CommonUtils.storeUserMsg(entity.getData());
                            Logger.i("SP -- "+GsonUtil.getGsonInstance().toJson(CommonUtils.getUserMsg()));

                            /** 登录成功 **/
                            mView.loginSuccess();
                        } else {
                            ToastUtil.showShortToast(entity.getMsg());
                            mView.dismissDialog();
                        }

                    }

                    @Override
                    public void doOnError(String err, int code) {
                        ToastUtil.showShortToast(err);
                        mView.dismissDialog();
                    }

                    @Override
                    public void doOnCompleted() {

                    }
                });
    }
}
