/*
 * Callbacks the presenter uses to deliver a loaded group detail record or to report that loading
 * failed.
 */
package com.cm.wechatgroup.f.review.g;

import com.cm.wechatgroup.base.BaseView;
import com.cm.wechatgroup.retrofit.entity.VGroupReviewDetailEntity;

public interface FReviewGroupDetailView extends BaseView{
    void updateView(VGroupReviewDetailEntity entity);
    void updateFailed();
}
