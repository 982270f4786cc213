/*
 * Receives WeChat payment results, shows the user a toast and closes. onCreate and onNewIntent
 * each hand their intent to the SDK's handleIntent, which calls back onReq or onResp on this
 * activity. onResp acts only on pay responses; for any other response type the activity stays
 * open.
 */
package com.cm.wechatgroup.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.utils.pay.WeChatPayProcess;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	
	private IWXAPI api;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
		// The API object must exist before handleIntent runs here and before any later onNewIntent
		// uses it.
		api = WXAPIFactory.createWXAPI(this, WeChatPayProcess.APP_ID);
        api.handleIntent(getIntent(), this);
	}

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    	// Stores the new intent so that getIntent returns it rather than the one that started the
    	// activity.
    	setIntent(intent);
        api.handleIntent(intent, this);
    }

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Three outcomes: ERR_OK shows success, ERR_USER_CANCEL shows a cancel notice, and every
		// other code shows a longer failure toast; each path then finishes the activity.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
			if(resp.errCode == BaseResp.ErrCode.ERR_OK){
				ToastUtil.showShortToast("支付成功");
			}else if(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL){
				ToastUtil.showShortToast("您已取消支付");
			}else{
				ToastUtil.showLongToast("支付失败");
			}
			finish();
		}
	}
}
