/*
 * Callbacks through which NewsListPresenter delivers a page of articles or ends the refresh header
 * or load-more footer after a failure.
 */
package com.cm.wechatgroup.ui.news.list;

import com.cm.wechatgroup.base.BaseView;
import com.cm.wechatgroup.retrofit.entity.NewsEntity;

import java.util.List;

public interface NewsListView extends BaseView {
    void refresh(List<NewsEntity.DataBean.ContentBean> data);
    void loadMore(List<NewsEntity.DataBean.ContentBean> data);

    void cancelRefresh();

    void cancelLoadMore();
}
