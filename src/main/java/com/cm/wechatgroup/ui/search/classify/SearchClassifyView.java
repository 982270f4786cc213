/*
 * Callbacks from the presenter: replace rows with page one, append a later page, or close the
 * header or footer after a failure.
 */
package com.cm.wechatgroup.ui.search.classify;

import com.cm.wechatgroup.base.BaseView;
import com.cm.wechatgroup.retrofit.entity.QueryListEntity;

import java.util.List;

public interface SearchClassifyView extends BaseView {
    //刷新数据
    void refreshData(List<QueryListEntity.DataBean.ContentBean> entities);

    //更新数据
    void updateData(List<QueryListEntity.DataBean.ContentBean> entities);

    void cancelRefresh();

    void cancelLoadMore();
}
