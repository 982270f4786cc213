/*
 * Contract through which OrderPresenter delivers a refreshed asset snapshot to the recharge
 * screen.
 */
package com.cm.wechatgroup.ui.order;

import com.cm.wechatgroup.base.BaseView;
import com.cm.wechatgroup.retrofit.entity.OrderInformationEntity;

public interface OrderView extends BaseView {
    void updateAssetData(OrderInformationEntity.DataBean data);
}
