/*
 * Talks to the server for the phone screen in two ways. backCode hands back an unsubscribed
 * request for a verification code, which the activity folds into its countdown. alterPhone runs
 * the rebind request itself under a progress dialog and, on success, writes the new number into
 * the locally stored user.
 */
package com.cm.wechatgroup.ui.change.phone;

import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.GeneralEntity;
import com.cm.wechatgroup.retrofit.entity.LoginEntity;
import com.cm.wechatgroup.retrofit.entity.UpdateTelBody;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class ChangePhonePresenter extends BasePresenter<String, ChangePhoneView> {

    private ApiService mApiService;

    public ChangePhonePresenter(ChangePhoneView view) {
        super(view);
        mApiService = new RetrofitClient().getApiService("https://api.example/wechat-group/");
    }

    @Override
    protected String createModel() {
        return null;
    }

    /**
     * 验证码
     */
    public Observable<GeneralEntity> backCode(String tel) {
        // Nothing is sent until the caller subscribes; the activity's click stream does that once
        // per accepted click.
        return mApiService.getCode(tel).compose(RxSchedulerHelper.io_main());
    }

    //更换绑定手机号
    public void alterPhone(UpdateTelBody body) {
        // The dialog opens before the request and is closed on both the error path and the reply
        // path.
        mView.showDialog("正在重新绑定手机号");
        mApiService.updateTel(body).compose(RxSchedulerHelper.io_main()).subscribe(new BaseObserver<GeneralEntity>() {
            @Override
            public void doOnSubscribe(Disposable d) {
                // Tracked with the presenter's other subscriptions so it can be disposed with
                // them.
                addRxJava(d);
            }

            @Override
            public void doOnError(String msg, int code) {
                mView.dismissDialog();
                ToastUtil.showShortToast(msg);
            }

            @Override
            public void doOnNext(GeneralEntity generalEntity) {
                mView.dismissDialog();
                // Code 0 means success: the stored user takes the new phone and a toast shows; the
                // screen stays open either way. The dialog closes first on both paths.
                if (generalEntity.getCode() == 0) {
                    // Reading, changing and storing back keeps the saved user's phone equal to the
                    // number just bound, so later calls to getUserMsg return it.
                    LoginEntity.DataBean user = CommonUtils.getUserMsg();
                    user.setPhone(body.getPhone());
                    CommonUtils.storeUserMsg(user);
                    ToastUtil.showShortToast("新号码绑定成功");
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
