/*
 * Callbacks the presenter uses to push fetched data and release outcomes to the screen.
 */
package com.cm.wechatgroup.ui.release.num;

import com.cm.wechatgroup.base.BaseView;
import com.cm.wechatgroup.retrofit.entity.AllClassifyAllEntity;
import com.cm.wechatgroup.retrofit.entity.OrderInformationEntity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.List;

public interface ReleaseMnView extends BaseView {


    void updateClassify(List<AllClassifyAllEntity.DataBean> mData);


    void updateDiamondInformation(OrderInformationEntity.DataBean informStr);

    /**
     * Receives the amount supplied by the presenter, which is 10.00 on a release reply with code
     * -2.
     */
    void balanceUnAdequate(double minDiamond);

    void releaseError();

    void releaseSuccess();

    void updateMoney();

    /**
     * 更新城市信息
     * @param location 城市数据
     */
    void updateLocationCity(LocatedCity location);
}
