/*
 * View contract for the diamond exchange screen; it adds nothing beyond BaseView.
 */
package com.cm.wechatgroup.ui.order.compoent;

import com.cm.wechatgroup.base.BaseView;

public interface DiamondView extends BaseView {
}
