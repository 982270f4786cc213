/*
 * Callbacks from MPListPresenter: replace or append a page of items, or stop an animation after a
 * failure.
 */
package com.cm.wechatgroup.ui.mp.list;

import com.cm.wechatgroup.base.BaseView;
import com.cm.wechatgroup.retrofit.entity.MiniPListEntity;

import java.util.List;

public interface MPListView extends BaseView {
    void refreshList(List<MiniPListEntity.DataBean.ContentBean> data);
    void loadMoreList(List<MiniPListEntity.DataBean.ContentBean> data);

    void cancelRefresh();

    void cancelLoadMore();
}
