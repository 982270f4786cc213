/*
 * Declares the callbacks the person-release presenter uses to push the balance, price, located
 * city, classifications and release outcomes back to the screen.
 */
package com.cm.wechatgroup.ui.release.person;

import com.cm.wechatgroup.base.BaseView;
import com.cm.wechatgroup.retrofit.entity.AllClassifyAllEntity;
import com.cm.wechatgroup.retrofit.entity.OrderInformationEntity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.List;

/**
 * Extends BaseView, so the presenter also calls the inherited showDialog and dismissDialog through
 * this type.
 */
public interface PersonReleaseView extends BaseView {

    //更新钻石信息
    void updateDiamondInformation(OrderInformationEntity.DataBean orderInformation);

    //更新发布价格
    void updateMoney();

    //发布失败
    void releaseError();

    //发布成功
    void releaseSuccess();

    //更新城市
    void updateLocationCity(LocatedCity city);

    //更新分类
    void updateClassify(List<AllClassifyAllEntity.DataBean> datas);

    //余额不足
    void balanceUnAdequate(double money);

}
