package com.cm.wechatgroup.view.callback;

import com.cm.wechatgroup.R;
import com.kingja.loadsir.callback.Callback;

/**
 * The splash page shown while the main screen starts.
 */
public class SplashCallBack extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_splash;
    }
}
