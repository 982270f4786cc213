package com.cm.wechatgroup.f.retrieval.g;

import com.cm.wechatgroup.base.BaseView;
import com.cm.wechatgroup.retrofit.entity.TypeGroupEntity;

import java.util.List;

/**
 * Callbacks for a paged list: close the spinners after failures, replace rows after a refresh, or
 * append rows after load-more.
 */
public interface GroupRetrievalView extends BaseView {
    void cancelRefresh();

    void cancelLoadMore();

    void refresh(List<TypeGroupEntity.DataBean.ContentBean> data);

    void loadMore(List<TypeGroupEntity.DataBean.ContentBean> data);
}
