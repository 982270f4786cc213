/*
 * View contract for the recharge screen; it adds nothing beyond BaseView.
 */
package com.cm.wechatgroup.ui.order.compoent;

import com.cm.wechatgroup.base.BaseView;

public interface AmountView extends BaseView {
}
