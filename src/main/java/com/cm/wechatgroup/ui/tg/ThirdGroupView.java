package com.cm.wechatgroup.ui.tg;

import com.cm.wechatgroup.base.BaseView;
import com.cm.wechatgroup.retrofit.entity.ClassifyGroupListEntity;

import java.util.List;

/**
 * refreshData replaces the shown list with page 1. loadMore appends a later page.
 */
public interface ThirdGroupView extends BaseView {
    void refreshData(List<ClassifyGroupListEntity.DataBean.ContentBean> content);

    void loadMore(List<ClassifyGroupListEntity.DataBean.ContentBean> content);

    void cancelRefresh();

    void cancelLoadMore();
}
