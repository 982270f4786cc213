/*
 * View contract for the notification screen that adds nothing beyond BaseView.
 */
package com.cm.wechatgroup.ui.notify;

import com.cm.wechatgroup.base.BaseView;

public interface NotifyView extends BaseView {
}
