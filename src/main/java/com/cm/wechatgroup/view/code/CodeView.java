package com.cm.wechatgroup.view.code;

import com.cm.wechatgroup.base.BaseView;

/**
 * Adds nothing to BaseView; the fragment implements it for the presenter.
 */
public interface CodeView extends BaseView {

}
