/*
 * Callbacks through which the presenter passes category data and pages of person entries to the
 * screen, and through which it stops the refresh or load-more indicator after a failure.
 */
package com.cm.wechatgroup.ui.pn;

import com.cm.wechatgroup.base.BaseView;
import com.cm.wechatgroup.retrofit.entity.AllClassifyAllEntity;
import com.cm.wechatgroup.retrofit.entity.PersonListEntity;

import java.util.List;

/**
 * Callbacks from PersonNumberPresenter. refreshPersonList replaces the list; loadMorePersonList
 * appends the next page.
 */
public interface PersonNumberView extends BaseView {
    /**
     * Called once for each successful category response.
     */
    void updateClassify(List<AllClassifyAllEntity.DataBean> list);
    void refreshPersonList(List<PersonListEntity.DataBean.ContentBean> list);
    void loadMorePersonList(List<PersonListEntity.DataBean.ContentBean> list);

    /**
     * These two calls stop only the indicator; the list is left as it is.
     */
    void cancelRefresh();

    void cancelLoadMore();
}
