/*
 * Adds the success callback the presenter calls after a code-0 register reply.
 */
package com.cm.wechatgroup.ui.register;

import com.cm.wechatgroup.base.BaseView;

public interface RegisterView extends BaseView {

    void registerSuccess();
}
