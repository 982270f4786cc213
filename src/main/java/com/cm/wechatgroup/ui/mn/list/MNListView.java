/*
 * Callbacks that MNListPresenter uses to return a fresh first page, an appended page, or a failed
 * refresh or load-more to the public-account list screen.
 */
package com.cm.wechatgroup.ui.mn.list;

import com.cm.wechatgroup.base.BaseView;
import com.cm.wechatgroup.retrofit.entity.MNListEntity;

import java.util.List;

public interface MNListView extends BaseView {
    void refreshData(List<MNListEntity.DataBean.ContentBean> content);

    void loadMore(List<MNListEntity.DataBean.ContentBean> content);

    void cancelRefresh();

    void cancelLoadMore();
}
