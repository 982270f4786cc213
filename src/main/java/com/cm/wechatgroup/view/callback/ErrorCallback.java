package com.cm.wechatgroup.view.callback;

import com.cm.wechatgroup.R;
import com.kingja.loadsir.callback.Callback;

/**
 * Shown when a page failed to load.
 */
public class ErrorCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_error;
    }
}
