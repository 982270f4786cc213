/*
 * Callbacks WechatGroupPresenter makes into the group-list screen: category data, a fresh first
 * page, an appended page, and two calls that end a refresh or load-more after a failed request.
 */
package com.cm.wechatgroup.ui.wg;

import com.cm.wechatgroup.base.BaseView;
import com.cm.wechatgroup.retrofit.entity.AllClassifyAllEntity;
import com.cm.wechatgroup.retrofit.entity.ClassifyGroupListEntity;

import java.util.List;

public interface WechatGroupView extends BaseView {

    /**
     * 更新分类
     * @param list 分类的内容
     */
    void updateClassify(List<AllClassifyAllEntity.DataBean> list);

    /**
     * 刷新群列表
     * @param list 群列表内容
     */
    void refreshGroupList(List<ClassifyGroupListEntity.DataBean.ContentBean> list);

    /**
     * 加载群列表
     * @param list 追加的群列表内容
     */
    void loadMoreGroupList(List<ClassifyGroupListEntity.DataBean.ContentBean> list);

    void cancelRefresh();

    void cancelLoadMore();
}
