package com.cm.wechatgroup.ui.self;

import com.cm.wechatgroup.base.BaseView;
import com.cm.wechatgroup.retrofit.entity.InfoEntity;

import java.util.List;

/**
 * Callbacks from SelfInfoPresenter. updateInfo replaces the list and loadMoreInfo appends a page.
 */
public interface SelfInfoView extends BaseView {
    void updateInfo(List<InfoEntity.DataBean.ContentBean> list);

    void loadMoreInfo(List<InfoEntity.DataBean.ContentBean> list);

    /**
     * The collection whose row to remove after a successful cancel.
     */
    void cancelSuccess(int collectionId);

    void cancelRefresh();

    void cancelLoadMore();
}
