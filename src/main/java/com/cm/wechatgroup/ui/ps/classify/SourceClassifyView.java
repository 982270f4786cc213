/*
 * Callbacks through which the source-list presenter drives its screen: refresh results replace the
 * list, load-more results are appended, and failures end the header or footer.
 */
package com.cm.wechatgroup.ui.ps.classify;

import com.cm.wechatgroup.base.BaseView;
import com.cm.wechatgroup.retrofit.entity.SourceListEntity;

import java.util.List;

public interface SourceClassifyView extends BaseView {

    /**
     * 更新货源列表
     * @param data 货源列表
     */
    void  updateSourceList(List<SourceListEntity.DataBean.ContentBean> data);

    /**
     * Receives a further page, which is appended after the entries already shown.
     */
    void  loadMoreSourceList(List<SourceListEntity.DataBean.ContentBean> data);

    /**
     * Called once the category list has been stored in the presenter, so the view can build its
     * menu from it.
     */
    void initDropDownView();

    /**
     * Stops the refresh indicator after a failed refresh.
     */
    void cancelRefresh();

    /**
     * Stops the load-more indicator after a failed load-more.
     */
    void cancelLoadMore();
}
