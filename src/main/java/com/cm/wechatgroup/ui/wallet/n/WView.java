/*
 * Callbacks that WPresenter uses to hand WActivity the asset log, the diamond log and the order
 * information that carries both balances.
 */
package com.cm.wechatgroup.ui.wallet.n;

import com.cm.wechatgroup.base.BaseView;
import com.cm.wechatgroup.retrofit.entity.AmountChangeEntity;
import com.cm.wechatgroup.retrofit.entity.DiamondChangeEntity;
import com.cm.wechatgroup.retrofit.entity.OrderInformationEntity;

import java.util.List;

public interface WView extends BaseView {
    void updateDiamondLog(List<DiamondChangeEntity.DataBean.ContentBean> list);

    void updateAmountLog(List<AmountChangeEntity.DataBean.ContentBean> list);

    void updateDiamondInformation(OrderInformationEntity.DataBean dataBean);
}
