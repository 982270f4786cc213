/*
 * Callbacks SecondGroupPresenter drives: drop-down setup after categories load, replacing or
 * appending group pages, and stopping the refresh or load-more indicator after failures.
 */
package com.cm.wechatgroup.ui.sg;

import com.cm.wechatgroup.base.BaseView;
import com.cm.wechatgroup.retrofit.entity.ClassifyGroupListEntity;

import java.util.List;

public interface SecondGroupView extends BaseView {
    void initDropDownView();

    void updateGroupList(List<ClassifyGroupListEntity.DataBean.ContentBean> list);

    void loadMoreGroupList(List<ClassifyGroupListEntity.DataBean.ContentBean> list);

    void cancelRefresh();

    void cancelLoadMore();
}
