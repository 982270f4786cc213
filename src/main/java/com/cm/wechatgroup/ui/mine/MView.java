/*
 * Callbacks MPresenter uses to push sign-in state and profile updates.
 */
package com.cm.wechatgroup.ui.mine;

import com.cm.wechatgroup.base.BaseView;

public interface MView extends BaseView {
    void isSign(boolean isSign);

    void signError();

    void updateUserInfo();
}
