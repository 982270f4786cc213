package com.cm.wechatgroup.ui.sp;

import com.cm.wechatgroup.base.BaseView;
import com.cm.wechatgroup.retrofit.entity.PersonListEntity;

import java.util.List;

public interface SecondPersonView extends BaseView {
    /**
     * Called once the classify data is stored on the presenter.
     */
    void initDropDownView();

    void updatePersonList(List<PersonListEntity.DataBean.ContentBean> list);

    void loadMorePersonList(List<PersonListEntity.DataBean.ContentBean> list);

    void cancelRefresh();

    void cancelLoadMore();
}
