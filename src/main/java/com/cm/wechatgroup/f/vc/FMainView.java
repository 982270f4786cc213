/*
 * Empty view contract for the main screen. FMainActivity implements it and FMainPresenter is typed
 * on it.
 */
package com.cm.wechatgroup.f.vc;

import com.cm.wechatgroup.base.BaseView;

public interface FMainView extends BaseView {
}
