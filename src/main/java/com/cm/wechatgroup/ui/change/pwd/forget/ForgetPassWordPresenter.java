/*
 * Handles the network side of password recovery for ForgetPassWordActivity. backCode returns the
 * verification-code request for the activity's own Rx chain to subscribe to. changePassWord
 * subscribes itself, shows and dismisses a progress dialog, and reports the result as a toast.
 */
package com.cm.wechatgroup.ui.change.pwd.forget;

import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.FindPwdBody;
import com.cm.wechatgroup.retrofit.entity.GeneralEntity;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class ForgetPassWordPresenter extends BasePresenter<String,ForgetPassWordView> {

    private ApiService mApiService;

    public ForgetPassWordPresenter(ForgetPassWordView view) {
        super(view);
        mApiService = new RetrofitClient()
                .getApiService("https://api.groupapp.example/wechat-group/");
    }

    @Override
    protected String createModel() {
        // No model is used; the base class receives null.
        return null;
    }

    /**
     * Nothing subscribes here; the activity's countdown chain subscribes to the result and owns
     * that subscription.
     */
    public Observable<GeneralEntity> backCode(String str) {
        return mApiService.getCode(str)
                .compose(RxSchedulerHelper.io_main());
    }

    public void changePassWord(FindPwdBody entity) {
        mView.showDialog("正在更新新密码");
        mApiService.findPwd(entity)
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<GeneralEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable disposable) {
                        // The request's disposable is registered with this presenter through
                        // addRxJava, alongside the view subscriptions the activity adds.
                        addRxJava(disposable);
                    }

                    @Override
                    public void doOnError(String message, int code) {
                        mView.dismissDialog();
                        ToastUtil.showShortToast(message);
                    }

                    @Override
                    public void doOnNext(GeneralEntity code) {
                        mView.dismissDialog();
                        // Unlike the change-password flow, success only shows a toast; the view is
                        // not told, and the screen stays open.
                        if (code.getCode()==0){
                            ToastUtil.showShortToast("密码修改成功");
                        }else {
                            ToastUtil.showShortToast(code.getMsg());
                        }
                    }

                    @Override
                    public void doOnCompleted() {

                    }
                });
    }
}
