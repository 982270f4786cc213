/*
 * Callback the presenter uses to tell the activity that a password change succeeded.
 */
package com.cm.wechatgroup.ui.change.pwd;

import com.cm.wechatgroup.base.BaseView;

public interface PassWordChangeView extends BaseView{
    void pwdChangeSuccess();
}
