/*
 * Callbacks the presenter uses to pass the loaded detail and a successful collect back to the
 * screen.
 */
package com.cm.wechatgroup.ui.review.m;

import com.cm.wechatgroup.base.BaseView;
import com.cm.wechatgroup.retrofit.entity.MPDetailEntity;

public interface MPDetailView extends BaseView {

    void updateDetail(MPDetailEntity.DataBean bean);
    void updateCollectionStatus();

}
