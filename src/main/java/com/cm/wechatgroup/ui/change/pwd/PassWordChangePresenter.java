/*
 * Sends a change-password request for PassWordChangeActivity and reports the outcome back through
 * PassWordChangeView. changePwd shows a progress dialog, subscribes to ApiService.changePwd
 * through RxSchedulerHelper.io_main and registers the subscription with addRxJava. On a reply or
 * an error it dismisses the dialog and shows a toast.
 */
package com.cm.wechatgroup.ui.change.pwd;

import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.ChangePwdBody;
import com.cm.wechatgroup.retrofit.entity.GeneralEntity;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class PassWordChangePresenter extends BasePresenter<String,PassWordChangeView>{

    /**
     * Built once per presenter from a fresh RetrofitClient.
     */
    private ApiService mApiService;

    public PassWordChangePresenter(PassWordChangeView view) {
        super(view);
        mApiService = new RetrofitClient()
                .getApiService("https://api.groupapp.example/wechat-group/");
    }

    @Override
    protected String createModel() {
        // No model is used; the base class receives null.
        return null;
    }

    public void changePwd(ChangePwdBody entity){
        mView.showDialog("正在修改密码");
        mApiService.changePwd(entity)
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<GeneralEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable disposable) {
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
                        // Code 0 means success and closes the screen through pwdChangeSuccess. Any
                        // other code shows the server's own message and leaves the form open for
                        // another try.
                        if (code.getCode()==0){
                            ToastUtil.showShortToast("密码修改成功");
                            mView.pwdChangeSuccess();
                        }else {
                            ToastUtil.showShortToast(code.getMsg());
                        }
                    }

                    // Nothing is left to do on completion, since doOnNext or doOnError has already
                    // dismissed the dialog.
                    @Override
                    public void doOnCompleted() {

                    }
                });
    }
}
