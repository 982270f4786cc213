package com.cm.wechatgroup.utils.pay;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.PayTask;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Pays a signed Alipay order string with the Alipay SDK and reports whether it was paid.
 */
public class AliPayProcess {
    private Context mContext;
    private String mOrderString;

    /**
     * context must be an Activity: the Alipay SDK starts its pay screens from it.
     */
    public AliPayProcess(Context context, String orderString) {
        mContext = context;
        mOrderString = orderString;
    }

    /**
     * Runs the payment off the main thread (it blocks until the user is done) and emits its status
     * on the main thread. Alipay's resultStatus "9000" means paid.
     */
    public Observable<PaymentStatus> getAliPayBack() {
        return Observable.fromCallable(() -> {
            Map<String, String> result = new PayTask((Activity) mContext).payV2(mOrderString, true);
            return new PaymentStatus("9000".equals(result.get("resultStatus")));
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static class PaymentStatus {
        private boolean payStatus;

        public PaymentStatus(boolean payStatus) {
            this.payStatus = payStatus;
        }

        public boolean isPayStatus() {
            return payStatus;
        }
    }
}
