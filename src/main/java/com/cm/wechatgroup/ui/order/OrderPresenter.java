/*
 * Presenter for the recharge screen that fetches the user's asset snapshot. It calls the API
 * service directly, since createModel returns null. updateAssetsInfo requests orderInformation for
 * a user id and registers the subscription with the base presenter. A successful reply is pushed
 * to the view, and an error shows as a toast.
 */
package com.cm.wechatgroup.ui.order;

import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.OrderInformationEntity;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class OrderPresenter extends BasePresenter<String, OrderView> {
    /**
     * Each presenter builds its own API service for this base URL when it is created.
     */
    private ApiService mApiService = new RetrofitClient().getApiService("https://api.service.example/wechat-group/");

    public OrderPresenter(OrderView view) {
        super(view);
    }

    public void updateAssetsInfo(int userId){
        mApiService.orderInformation(userId)
                .compose(RxSchedulerHelper.io_main()).subscribe(new BaseObserver<OrderInformationEntity>() {
            @Override
            public void doOnSubscribe(Disposable disposable) {
                // The disposable is kept by the presenter through addRxJava.
                addRxJava(disposable);
            }

            @Override
            public void doOnNext(OrderInformationEntity data) {
                // Only code 0 updates the view. Any other code is dropped without a message,
                // leaving the old figures on screen.
                if (data.getCode() == 0) {
                    mView.updateAssetData(data.getData());
                }
            }

            @Override
            public void doOnError(String errorMsg, int code) {
                // Failures only show a short toast, and the view keeps its previous snapshot.
                ToastUtil.showShortToast(errorMsg);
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
