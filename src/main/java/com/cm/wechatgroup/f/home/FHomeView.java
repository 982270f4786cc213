/*
 * Callbacks the home presenter calls: deliver the combined first load, replace or append a page of
 * groups, and stop the refresh or load-more indicator after a failure.
 */
package com.cm.wechatgroup.f.home;

import com.cm.wechatgroup.base.BaseView;
import com.cm.wechatgroup.retrofit.entity.GroupDetailEntity;

import java.util.List;

public interface FHomeView extends BaseView {
    void init(ZipEntity entity);

    void refreshList(List<GroupDetailEntity.DataBean.ContentBean> groups);

    void loadMoreList(List<GroupDetailEntity.DataBean.ContentBean> groups);

    void cancelRefresh();

    void cancelLoadMore();
}
