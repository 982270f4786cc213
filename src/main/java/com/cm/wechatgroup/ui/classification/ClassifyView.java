/*
 * Callback the presenter uses to tell the screen its category data is cached and ready.
 */
package com.cm.wechatgroup.ui.classification;

import com.cm.wechatgroup.base.BaseView;

public interface ClassifyView extends BaseView {
    void initClassifyData();
}
