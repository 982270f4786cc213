/*
 * Contract through which the detail presenter hands an article to its screen.
 */
package com.cm.wechatgroup.ui.news.detail;

import com.cm.wechatgroup.base.BaseView;
import com.cm.wechatgroup.retrofit.entity.NewsEntity;

public interface NewsDetailView extends BaseView{
    void updateView(NewsEntity.DataBean.ContentBean bean);
}
