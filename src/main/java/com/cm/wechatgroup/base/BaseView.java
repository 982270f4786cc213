package com.cm.wechatgroup.base;

/**
 * What every presenter may ask of its screen: a progress dialog while a request runs.
 */
public interface BaseView {

    void showDialog(String msg);

    void dismissDialog();
}
