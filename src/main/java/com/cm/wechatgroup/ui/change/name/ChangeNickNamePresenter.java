/*
 * Sends the nickname change to the server and reports back to the view. A progress dialog covers
 * the request. Reply code 0 leads to updateSuccess, while any other code or an error only shows a
 * toast.
 */
package com.cm.wechatgroup.ui.change.name;

import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.ChangeInfoBody;
import com.cm.wechatgroup.retrofit.entity.GeneralEntity;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class ChangeNickNamePresenter extends BasePresenter<String, ChangeNickNameView> {

    private ApiService mApiService;

    public ChangeNickNamePresenter(ChangeNickNameView view) {
        super(view);
        mApiService = new RetrofitClient().getApiService("https://api.example/wechat-group/");
    }

    @Override
    protected String createModel() {
        return null;
    }


    public void changeNickName(ChangeInfoBody body) {
        mView.showDialog("正在修改昵称");
        // The user id goes both as its own argument and inside the body.
        mApiService.changeInfo(body.getUserId(), body).compose(RxSchedulerHelper.io_main()).subscribe(new BaseObserver<GeneralEntity>() {
            @Override
            public void doOnSubscribe(Disposable d) {
                // Registering the disposable lets the presenter cancel the request along with its
                // other subscriptions.
                addRxJava(d);
            }

            @Override
            public void doOnError(String msg, int code) {
                // Both the error path and the reply path close the dialog first, so it closes
                // whether the call fails or returns.
                mView.dismissDialog();
                ToastUtil.showShortToast(msg);
            }

            @Override
            public void doOnNext(GeneralEntity generalEntity) {
                mView.dismissDialog();
                if (generalEntity.getCode() == 0) {
                    // Reports the name stored in the body, which the activity set from the edit
                    // text just before calling.
                    mView.updateSuccess(body.getNickname());
                } else {
                    ToastUtil.showShortToast(generalEntity.getMsg());
                }
            }

            @Override
            public void doOnCompleted() {

            }
        });
    }
}
