/*
 * Callback the presenter fires once both category responses are stored.
 */
package com.cm.wechatgroup.ui.mp;

import com.cm.wechatgroup.base.BaseView;

public interface MinProgramView extends BaseView{
    void updateView();
}
