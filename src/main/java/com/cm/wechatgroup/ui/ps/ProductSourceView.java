/*
 * Callbacks the presenter uses to push banner, category and paged list results into the screen and
 * to close its refresh and load-more indicators.
 */
package com.cm.wechatgroup.ui.ps;

import com.cm.wechatgroup.base.BaseView;
import com.cm.wechatgroup.retrofit.entity.SourceListEntity;

import java.util.List;

/**
 * 功能：微商货源
 */
public interface ProductSourceView extends BaseView {


    void updateBannerAndClassify();

    void refreshHotList(List<SourceListEntity.DataBean.ContentBean> contentBean);

    void loadMoreHotList(List<SourceListEntity.DataBean.ContentBean> contentBean);

    void cancelRefresh();

    void cancelLoadMore();
}
