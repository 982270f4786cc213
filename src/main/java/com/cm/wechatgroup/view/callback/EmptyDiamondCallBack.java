package com.cm.wechatgroup.view.callback;

import com.cm.wechatgroup.R;
import com.kingja.loadsir.callback.Callback;

/**
 * Shown when there is no diamond record.
 */
public class EmptyDiamondCallBack extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_empty_diamond;
    }
}
