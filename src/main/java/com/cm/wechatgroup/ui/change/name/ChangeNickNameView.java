/*
 * Callback the nickname presenter uses to tell its screen the change succeeded.
 */
package com.cm.wechatgroup.ui.change.name;

import com.cm.wechatgroup.base.BaseView;

public interface ChangeNickNameView extends BaseView {

    void updateSuccess(String nickName);

}
