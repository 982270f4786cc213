/*
 * Fetches wallet data for WActivity through ApiService and forwards the results through WView.
 * Each of the three requests is composed with RxSchedulerHelper.io_main() and registers its
 * Disposable with addRxJava on subscribe. A transport error shows a toast, and response code 0 is
 * the only value treated as success. The order-information result is also kept in mDataBean, which
 * the activity checks before it opens the recharge screen.
 */
package com.cm.wechatgroup.ui.wallet.n;

import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.AmountChangeEntity;
import com.cm.wechatgroup.retrofit.entity.DiamondChangeEntity;
import com.cm.wechatgroup.retrofit.entity.OrderInformationEntity;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class WPresenter extends BasePresenter<String, WView> {

    /**
     * Each presenter instance builds its own client for the fixed base URL.
     */
    private ApiService mApiService = new RetrofitClient().getApiService("https://api.example/wechat-group/");
    /**
     * Null until the first successful orderInformation response; a later response with a non-zero
     * code leaves the previous value in place.
     */
    public OrderInformationEntity.DataBean mDataBean;

    public WPresenter(WView view) {
        super(view);
    }

    /**
     * 订单信息
     *
     * @param userId
     */
    public void obtainOrderInformation(int userId) {
        mApiService.orderInformation(userId)
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<OrderInformationEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable disposable) {
                        addRxJava(disposable);
                    }

                    @Override
                    public void doOnError(String message, int errorCode) {
                        ToastUtil.showShortToast(message);
                    }

                    @Override
                    public void doOnNext(OrderInformationEntity o) {
                        if (0 == o.getCode()) {
                            mDataBean = o.getData();
                            mView.updateDiamondInformation(mDataBean);
                        } else {
                            ToastUtil.showShortToast(o.getMsg());
                        }
                    }

                    @Override
                    public void doOnCompleted() {

                    }
                });
    }

    /**
     * 资产变化记录
     */
    public void obtainAmountLog(int userId) {
        // Every call sends the same two fixed arguments after the user id.
        mApiService.amountChangeLog(userId, 1, 5)
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<AmountChangeEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable disposable) {
                        addRxJava(disposable);
                    }

                    @Override
                    public void doOnError(String message, int errorCode) {
                        // On a transport error the view is not called, so the RecyclerView keeps
                        // whatever adapter it had.
                        ToastUtil.showShortToast(message);
                    }

                    @Override
                    public void doOnNext(AmountChangeEntity o) {
                        if (0 == o.getCode()) {
                            mView.updateAmountLog(o.getData().getContent());
                        } else {
                            // A non-zero code still updates the view, with an empty list that
                            // shows the placeholder. The activity shares one RecyclerView between
                            // both logs, so this replaces whatever was shown before.
                            mView.updateAmountLog(new ArrayList<>());
                        }
                    }

                    @Override
                    public void doOnCompleted() {

                    }
                });
    }

    /**
     * 钻石变化记录
     */
    public void obtainDiamondLog(int userId) {
        // Same handling as obtainAmountLog, but with the diamond endpoint, entity and view
        // callback.
        mApiService.diamondChangeLog(userId, 1, 5)
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<DiamondChangeEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable disposable) {
                        addRxJava(disposable);
                    }

                    @Override
                    public void doOnError(String message, int errorCode) {
                        ToastUtil.showShortToast(message);
                    }

                    @Override
                    public void doOnNext(DiamondChangeEntity o) {
                        if (0 == o.getCode()) {
                            mView.updateDiamondLog(o.getData().getContent());
                        }else {
                            mView.updateDiamondLog(new ArrayList<>());
                        }
                    }

                    @Override
                    public void doOnCompleted() {

                    }
                });
    }


    /**
     * There is no separate model: the generic model type is String, and requests go straight to
     * mApiService.
     */
    @Override
    protected String createModel() {
        return null;
    }
}
