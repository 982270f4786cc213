/*
 * Callbacks the presenter makes on its screen: stop indicators on failure, redraw after success,
 * and build tabs once types arrive.
 */
package com.cm.wechatgroup.f.retrieval.p;

import com.cm.wechatgroup.base.BaseView;

public interface FPersonRetrievalView extends BaseView {

    /**
     * 取消刷新
     */
    void cancelRefresh();

    /**
     * 取消加载更多
     */
    void cancelLoadMore();


    void refresh();

    void loadMore();

    void initTab();
}
