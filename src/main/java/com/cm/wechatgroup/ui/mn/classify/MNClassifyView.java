/*
 * Callbacks used by MNClassifyPresenter. refreshData replaces the list with page 1 and loadMore
 * appends a later page. The two cancel methods only end the refresh header or the load-more footer
 * after a failure.
 */
package com.cm.wechatgroup.ui.mn.classify;

import com.cm.wechatgroup.base.BaseView;
import com.cm.wechatgroup.retrofit.entity.MNListEntity;

import java.util.List;

public interface MNClassifyView extends BaseView {
    void refreshData(List<MNListEntity.DataBean.ContentBean> contentData);

    void loadMore(List<MNListEntity.DataBean.ContentBean> contentData);

    void cancelRefresh();

    void cancelLoadMore();
}
