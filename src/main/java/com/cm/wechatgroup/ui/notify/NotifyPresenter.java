/*
 * Presenter for the notification screen. It holds its view through BasePresenter and has no model;
 * createModel returns null.
 */
package com.cm.wechatgroup.ui.notify;

import com.cm.wechatgroup.base.BasePresenter;

public class NotifyPresenter extends BasePresenter<String,NotifyView> {
    public NotifyPresenter(NotifyView view) {
        super(view);
    }

    @Override
    protected String createModel() {
        return null;
    }
}
