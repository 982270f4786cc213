/*
 * Callbacks from NewsHomePresenter when the channel request succeeds or fails.
 */
package com.cm.wechatgroup.ui.news;

import com.cm.wechatgroup.base.BaseView;

public interface NewsHomeView extends BaseView {
    void queryChannelSuccess();

    void queryChannelError();
}
