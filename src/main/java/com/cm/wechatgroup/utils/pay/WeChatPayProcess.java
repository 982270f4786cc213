package com.cm.wechatgroup.utils.pay;

import com.cm.wechatgroup.App;
import com.cm.wechatgroup.retrofit.entity.WeChatEntity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Starts WeChat pay through the WeChat SDK; the result comes back to wxapi.WXPayEntryActivity.
 */
public class WeChatPayProcess {
    /**
     * The app's WeChat app id, the same placeholder WXPayEntryActivity uses.
     */
    public static final String APP_ID = "YOUR_WX_APP_ID";

    private static WeChatPayProcess sInstance;
    private IWXAPI mApi;

    private WeChatPayProcess() {
        mApi = WXAPIFactory.createWXAPI(App.getAppContext(), APP_ID);
        mApi.registerApp(APP_ID);
    }

    public static synchronized WeChatPayProcess getInstance() {
        if (sInstance == null) {
            sInstance = new WeChatPayProcess();
        }
        return sInstance;
    }

    public IWXAPI getApi() {
        return mApi;
    }

    /**
     * Sends the pay request the server prepared to the WeChat app.
     */
    public void pay(WeChatEntity entity) {
        WeChatEntity.DataBean data = entity.getData();
        PayReq req = new PayReq();
        req.appId = data.getAppId();
        req.partnerId = data.getPartnerId();
        req.prepayId = data.getPrepayId();
        req.packageValue = data.getPackageValue();
        req.nonceStr = data.getNonceStr();
        req.timeStamp = data.getTimeStamp();
        req.sign = data.getSign();
        mApi.sendReq(req);
    }
}
