/*
 * Callbacks through which GroupReleasePresenter reports results to the release screen: order data,
 * price, located city, the classification list and the outcomes of a release attempt.
 */
package com.cm.wechatgroup.ui.release.group;

import com.cm.wechatgroup.base.BaseView;
import com.cm.wechatgroup.retrofit.entity.AllClassifyAllEntity;
import com.cm.wechatgroup.retrofit.entity.OrderInformationEntity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.List;

public interface GroupReleaseView extends BaseView {
    void updateDiamondInformation(OrderInformationEntity.DataBean data);

    void updateLocationCity(LocatedCity locationCity);

    void releaseSuccess();

    void balanceUnAdequate(double diamond);

    void releaseError();

    void updateMoney();

    void updateClassify(List<AllClassifyAllEntity.DataBean> data);
}
