/*
 * Callbacks the presenter uses to push loaded group detail and a successful collect to the screen.
 */
package com.cm.wechatgroup.ui.review.g;

import com.cm.wechatgroup.base.BaseView;
import com.cm.wechatgroup.retrofit.entity.GroupReviewDetailEntity;

public interface ReviewGroupView extends BaseView {

    void updateGroupDetail(GroupReviewDetailEntity.DataBean dataBean);
    void updateCollectionStatus();
}
