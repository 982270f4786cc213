/*
 * Presenter for the contact screen that holds only its view; createModel returns null, so there is
 * no model.
 */
package com.cm.wechatgroup.view.contact;

import com.cm.wechatgroup.base.BasePresenter;

public class ContactPresenter extends BasePresenter<String, ContactView> {

    public ContactPresenter(ContactView view) {
        super(view);
    }

    @Override
    protected String createModel() {
        return null;
    }

}
