/*
 * Callbacks the presenter uses to push order data, release outcomes, categories, price, located
 * city and insufficient-balance results to the publishing screen.
 */
package com.cm.wechatgroup.ui.release.source;

import com.cm.wechatgroup.base.BaseView;
import com.cm.wechatgroup.retrofit.entity.OrderInformationEntity;
import com.cm.wechatgroup.retrofit.entity.SourceClassifyEntity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.List;

public interface WechatSourceView extends BaseView{

    void updateDiamondInformation(OrderInformationEntity.DataBean dataBean);

    void releaseSuccess();
    void releaseError();

    void updateClassify(List<SourceClassifyEntity.DataBean> data);

    void updateMoney();
    void updateLocationCity(LocatedCity locatedCity);

    /**
     * The presenter calls this for response code -2 and currently passes 0.
     */
    void balanceUnAdequate(double releasePrice);
}
