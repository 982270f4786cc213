package com.cm.wechatgroup.ui.tp;

import com.cm.wechatgroup.base.BaseView;
import com.cm.wechatgroup.retrofit.entity.PersonListEntity;

import java.util.List;

/**
 * refreshData replaces the shown list with page 1. loadMore appends a later page.
 */
public interface ThirdPersonView extends BaseView {
    void refreshData(List<PersonListEntity.DataBean.ContentBean> content);

    void loadMore(List<PersonListEntity.DataBean.ContentBean> content);

    void cancelRefresh();

    void cancelLoadMore();
}
