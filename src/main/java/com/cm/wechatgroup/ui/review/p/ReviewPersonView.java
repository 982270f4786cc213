/*
 * Callbacks through which the presenter delivers a loaded person detail and a confirmed collection
 * to the screen.
 */
package com.cm.wechatgroup.ui.review.p;

import com.cm.wechatgroup.base.BaseView;
import com.cm.wechatgroup.retrofit.entity.PersonReviewDetailEntity;

public interface ReviewPersonView extends BaseView {
    void updatePersonDetail(PersonReviewDetailEntity.DataBean bean);
    void updateCollectionStatus();
}
