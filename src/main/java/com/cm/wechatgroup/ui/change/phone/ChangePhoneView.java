/*
 * Marker view for the phone screen; adds nothing to BaseView.
 */
package com.cm.wechatgroup.ui.change.phone;

import com.cm.wechatgroup.base.BaseView;

public interface ChangePhoneView extends BaseView{

}
