/*
 * Callbacks MinePresenter uses to report user-info and sign-in results to the screen.
 */
package com.cm.wechatgroup.ui.mine;

import com.cm.wechatgroup.base.BaseView;

public interface MineView extends BaseView {


    void updateUserInfo();
    void obtainFailed();
    void isSign(boolean isSign);
    void signError();


}
