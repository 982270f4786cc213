/*
 * Callbacks that MoreNearPresenter uses to deliver a first page or an appended page, or to end a
 * failed refresh or load-more, on the nearby-groups screen.
 */
package com.cm.wechatgroup.ui.more;

import com.cm.wechatgroup.base.BaseView;
import com.cm.wechatgroup.retrofit.entity.MoreNearEntity;

import java.util.List;

public interface MoreNearView extends BaseView {
    void refreshList(List<MoreNearEntity.DataBean.ContentBean> content);

    void loadMoreList(List<MoreNearEntity.DataBean.ContentBean> content);

    void cancelRefresh();

    void cancelLoadMore();
}
