/*
 * Callbacks the presenter calls on the publishing screen: order information, fee refresh, category
 * list, and publishing success, failure or low balance.
 */
package com.cm.wechatgroup.ui.release.mini;

import com.cm.wechatgroup.base.BaseView;
import com.cm.wechatgroup.retrofit.entity.AllClassifyAllEntity;
import com.cm.wechatgroup.retrofit.entity.OrderInformationEntity;

import java.util.List;

public interface MiPReleaseView extends BaseView {

    void updateDiamondInformation(OrderInformationEntity.DataBean data);

    void releaseError();

    void releaseSuccess();

    void balanceUnAdequate(double balance);

    /**
     * Carries no data; read mReleaseMoney from the presenter.
     */
    void updateMoney();

    void updateClassify(List<AllClassifyAllEntity.DataBean> classify);
}
