/*
 * View contract for the contact screen, adding nothing to BaseView.
 */
package com.cm.wechatgroup.view.contact;

import com.cm.wechatgroup.base.BaseView;

public interface ContactView extends BaseView {

}
