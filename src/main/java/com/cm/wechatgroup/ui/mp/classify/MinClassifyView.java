/*
 * Callbacks the presenter calls on the screen. refreshData replaces the list with a first page and
 * loadMore appends a later one. The cancel methods end the refresh header or load-more footer
 * after a request fails.
 */
package com.cm.wechatgroup.ui.mp.classify;

import com.cm.wechatgroup.base.BaseView;
import com.cm.wechatgroup.retrofit.entity.AllClassifyAllEntity;
import com.cm.wechatgroup.retrofit.entity.MiniPListEntity;

import java.util.List;

public interface MinClassifyView extends BaseView {
    void initDropView(AllClassifyAllEntity allClassifyEntity);
    void refreshData(List<MiniPListEntity.DataBean.ContentBean> dataList);
    void loadMore(List<MiniPListEntity.DataBean.ContentBean> dataList);

    void cancelRefresh();

    void cancelLoadMore();
}
