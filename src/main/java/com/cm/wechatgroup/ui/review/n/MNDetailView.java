/*
 * Callbacks the presenter uses to push loaded detail data and a successful collect into the
 * screen.
 */
package com.cm.wechatgroup.ui.review.n;

import com.cm.wechatgroup.base.BaseView;
import com.cm.wechatgroup.retrofit.entity.MNDetailEntity;

public interface MNDetailView extends BaseView {
    void updateDetail(MNDetailEntity.DataBean entity);
    void updateCollectionStatus();
}
