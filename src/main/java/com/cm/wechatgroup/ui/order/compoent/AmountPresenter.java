/*
 * Turns order data into list items for the recharge screen and places payment orders with the
 * server. Both order methods open the view's dialog, send the request through an ApiService built
 * for the API base URL, and close the dialog on a result or an error. weChatPay hands a successful
 * response to WeChatPayProcess. aliPay chains the created order into AliPayProcess and posts a
 * PaySuccess event when the payment status reports success. dealPayType and dealBaseData build new
 * lists and mark the first item checked.
 */
package com.cm.wechatgroup.ui.order.compoent;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.event.PaySuccess;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.AliPayEntity;
import com.cm.wechatgroup.retrofit.entity.OrderInformationEntity;
import com.cm.wechatgroup.retrofit.entity.PayBody;
import com.cm.wechatgroup.retrofit.entity.WeChatEntity;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.ui.order.compoent.adapter.PayTypeData;
import com.cm.wechatgroup.utils.EventBusUtil;
import com.cm.wechatgroup.utils.LoggerUtils;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.utils.pay.AliPayProcess;
import com.cm.wechatgroup.utils.pay.WeChatPayProcess;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class AmountPresenter extends BasePresenter<String,AmountView> {

    public ApiService mApiService;

    public AmountPresenter(AmountView baseView) {
        super(baseView);
        // Built once per presenter; every request this class makes goes through it.
        mApiService = new RetrofitClient().getApiService("https://api.example/wechat-group/");
    }

    /**
     * 支付宝下单请求
     */
    public void aliPay(String type,double amount,int userId){
        // The dialog opens before the request; doOnError, doOnNext and a non-zero code all close it.
        mView.showDialog("");
        // The request body carries the payment type, the amount as a double and the user id.
        PayBody payBody = new PayBody();
        payBody.setPayType(type);
        payBody.setRechargeAmount(amount);
        payBody.setUserId(userId);
        mApiService.createAliOrder(payBody).compose(RxSchedulerHelper.io_main())
                .flatMap((Function<AliPayEntity, Observable<AliPayProcess.PaymentStatus>>) aliPayEntity -> {
                    // Code 0 means the order was created. Its order string starts the client
                    // payment, and that payment's status stream takes the place of this response
                    // downstream.
                    if(aliPayEntity.getCode() == 0){
                        AliPayProcess aliPayProcess = new AliPayProcess(mContext,aliPayEntity.getData().getOrderString());
                        return aliPayProcess.getAliPayBack();
                    }else{
                        mView.dismissDialog();
                        ToastUtil.showShortToast(aliPayEntity.getMsg());
                        // An empty stream completes without items, so doOnNext never runs; the
                        // dismissDialog just above is the only close on this path.
                        return Observable.empty();
                    }
                }).subscribe(new com.cm.wechatgroup.rxhelper.BaseObserver<AliPayProcess.PaymentStatus>() {
            @Override
            public void doOnSubscribe(Disposable disposable) {
                addRxJava(disposable);
            }

            @Override
            public void doOnError(String message, int code) {
                ToastUtil.showShortToast(message);
                mView.dismissDialog();
            }

            @Override
            public void doOnNext(AliPayProcess.PaymentStatus paymentStatus) {
                mView.dismissDialog();
                // Only a successful status posts PaySuccess; a failed status just closes the
                // dialog with no message.
                if(paymentStatus.isPayStatus()){
                    EventBusUtil.post(new PaySuccess(true));
                }
            }

            @Override
            public void doOnCompleted() {

            }
        });
    }

    /**
     * 微信钻石下单请求
     */
    public void weChatPay(int passId,String amount){
        mView.showDialog("");
        mApiService.createWechatOrder(passId,amount).compose(RxSchedulerHelper.io_main())
                .subscribe(new com.cm.wechatgroup.rxhelper.BaseObserver<WeChatEntity>() {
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
                    public void doOnNext(WeChatEntity weChatEntity) {
                        mView.dismissDialog();
                        // Code 0 means the server returned an order, and the whole entity is
                        // passed to WeChatPayProcess.pay.
                        if(weChatEntity.getCode() == 0){
                            try{
                                WeChatPayProcess.getInstance().pay(weChatEntity);
                            }catch (Exception e){
                                LoggerUtils.Logger("exception",e.toString());
                            }

                        }else{
                            ToastUtil.showShortToast(weChatEntity.getMsg());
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

    /**
     * 支付类型的数据转换
     */
    public List<PayTypeData> dealPayType(List<String> payType){
        List<PayTypeData> payTypeDataLists = new ArrayList<>();
        // Unknown type strings are dropped and order is kept. For example, ["WECHAT", "CARD",
        // "ALIPAY"] yields two entries, with the WeChat entry first and checked.
        for (String payTypes : payType){
            if(payTypes.equals("ALIPAY")){
                payTypeDataLists.add(new PayTypeData("支付宝", R.mipmap.ali,payTypes));
            }else if(payTypes.equals("WECHAT")){//WECHAT
                payTypeDataLists.add(new PayTypeData("微信", R.mipmap.wechat,payTypes));
            }
        }
        //初始化数据
        if(!payTypeDataLists.isEmpty()){
            payTypeDataLists.get(0).setChecked(true);
        }

        return  payTypeDataLists;
    }

    /**
     * 初始化钻石数目的数据
     */
    public List<AmountBean> dealBaseData(OrderInformationEntity.DataBean dataBean){
        List<AmountBean> amountBeans = new ArrayList<>();
        // A null bean yields an empty list. Otherwise each recharge button becomes one unchecked
        // AmountBean holding its recharge amount and giveDiamond value, and the first bean is then
        // checked.
        if(dataBean != null){
            for(int i=0;i<dataBean.getRechargeButton().size();i++){
                amountBeans.add(new AmountBean(dataBean.getRechargeButton().
                        get(i).getRechargeAmount(),dataBean.getRechargeButton().get(i).getGiveDiamond(),false));
            }
        }
        if(!amountBeans.isEmpty()){
            amountBeans.get(0).setChecked(true);
        }
        return amountBeans;
    }
}
