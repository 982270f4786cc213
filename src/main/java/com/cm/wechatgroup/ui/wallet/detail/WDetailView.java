/*
 * Callbacks the detail presenter uses: update methods replace the rows with a first page,
 * load-more methods append a later page, and the cancel methods end a refresh or load-more that
 * did not succeed.
 */
package com.cm.wechatgroup.ui.wallet.detail;

import com.cm.wechatgroup.base.BaseView;
import com.cm.wechatgroup.retrofit.entity.AmountChangeEntity;
import com.cm.wechatgroup.retrofit.entity.DiamondChangeEntity;

import java.util.List;

public interface WDetailView extends BaseView {

    void updateDiamondLog(List<DiamondChangeEntity.DataBean.ContentBean> list);
    void loadMoreDiamondLog(List<DiamondChangeEntity.DataBean.ContentBean> list);

    void updateAmountLog(List<AmountChangeEntity.DataBean.ContentBean> list);
    void loadMoreAmountLog(List<AmountChangeEntity.DataBean.ContentBean> list);

    void cancelRefresh();

    void cancelLoadMore();
}
