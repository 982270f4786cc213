package com.cm.wechatgroup.view.callback;

import com.cm.wechatgroup.R;
import com.kingja.loadsir.callback.Callback;

/**
 * Shown when a search found nothing.
 */
public class SearchEmptyCallBack extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_search_empty;
    }
}
