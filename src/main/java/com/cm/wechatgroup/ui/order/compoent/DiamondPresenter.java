/*
 * Sends a diamond exchange request for a user and an amount, showing the view's dialog while it
 * runs. A response with code 0 posts a ResumeOrderEvent and shows a success toast. Any other code
 * shows the server's message, and an error shows the error message. Each of these outcomes closes
 * the dialog.
 */
package com.cm.wechatgroup.ui.order.compoent;

import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.event.ResumeOrderEvent;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.GeneralEntity;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.EventBusUtil;
import com.cm.wechatgroup.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class DiamondPresenter  extends BasePresenter<String,DiamondView> {

    private ApiService mApiService;

    public DiamondPresenter(DiamondView baseView) {
        super(baseView);
        mApiService = new RetrofitClient().getApiService("https://api.example/wechat-group/");
    }

    public void exchange(int userId,int diamond){
        mView.showDialog("");
        mApiService.diamondExchange(userId,diamond)
                .compose(RxSchedulerHelper.io_main()).subscribe(new com.cm.wechatgroup.rxhelper.BaseObserver<GeneralEntity>() {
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
            public void doOnNext(GeneralEntity generalEntity) {
                mView.dismissDialog();
                // Code 0 is the only success code; the ResumeOrderEvent goes out through
                // EventBusUtil before the success toast is shown.
                if(generalEntity.getCode() == 0){
                    EventBusUtil.post(new ResumeOrderEvent());
                    ToastUtil.showShortToast("兑换成功");
                }else{
                    ToastUtil.showShortToast(generalEntity.getMsg());
                }
            }

            @Override
            public void doOnCompleted() {

            }
        });
    }


    @Override
    protected String createModel() {
        return null;
    }
}
