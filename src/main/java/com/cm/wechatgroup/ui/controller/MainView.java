/*
 * Empty view contract that MainPresenter works with, adding nothing to BaseView.
 */
package com.cm.wechatgroup.ui.controller;

import com.cm.wechatgroup.base.BaseView;

public interface MainView extends BaseView {
}
