/*
 * Callbacks that HomePresenter invokes on the main thread to push home info, same-city data,
 * sign-in, location and group-list pages to the screen. cancelRefresh and cancelLoadMore end the
 * matching indicator after a failure.
 */
package com.cm.wechatgroup.ui.home;

import com.cm.wechatgroup.base.BaseView;
import com.cm.wechatgroup.retrofit.entity.GroupListEntity;
import com.cm.wechatgroup.retrofit.entity.HomeInfoEntity;
import com.cm.wechatgroup.retrofit.entity.SameCityEntity;

import java.util.List;

public interface HomeView extends BaseView {
  void updateViews(HomeInfoEntity.DataBean data, boolean isDiffrent);

  void updateSameCity();

  void sign(int userId);

  void setNewSameCityData(List<SameCityEntity.DataBean.DetailsBean> details);

  void updateLocation(String city);

  void listForNewData(List<GroupListEntity.DataBean.ContentBean> content);

  void listForLoadMore(List<GroupListEntity.DataBean.ContentBean> content);

  void cancelRefresh();

  void cancelLoadMore();
}
