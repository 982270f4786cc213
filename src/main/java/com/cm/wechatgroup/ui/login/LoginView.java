/*
 * Callback the login presenter uses to tell its screen that login succeeded.
 */
package com.cm.wechatgroup.ui.login;

import com.cm.wechatgroup.base.BaseView;

public interface LoginView extends BaseView {

    void loginSuccess();

}
