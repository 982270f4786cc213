/*
 * Callbacks the presenter uses to deliver a loaded detail or report a failed load.
 */
package com.cm.wechatgroup.f.review.p;

import com.cm.wechatgroup.base.BaseView;
import com.cm.wechatgroup.retrofit.entity.ReviewPersonDetailEntity;

public interface FReviewPersonView extends BaseView {
    void updateView(ReviewPersonDetailEntity entity);

    void updateFailed();
}
