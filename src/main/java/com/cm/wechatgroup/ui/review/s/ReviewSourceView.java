/*
 * Callbacks through which the presenter pushes loaded detail data and a successful collect back to
 * the screen.
 */
package com.cm.wechatgroup.ui.review.s;

import com.cm.wechatgroup.base.BaseView;
import com.cm.wechatgroup.retrofit.entity.SourceDetailEntity;

public interface ReviewSourceView extends BaseView {
    void updateSourceDetail(SourceDetailEntity.DataBean dataBean);


    void updateCollectionStatus();
}
