/*
 * View contract for the forgot-password screen; it adds nothing to BaseView.
 */
package com.cm.wechatgroup.ui.change.pwd.forget;

import com.cm.wechatgroup.base.BaseView;

public interface ForgetPassWordView extends BaseView{
}
