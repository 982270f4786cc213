/*
 * Holds everything the home screen needs from one combined load: all group types, the first page
 * of groups, the quick-entry types, banners and notices. Setters store the given list references
 * as they are. Only the notice list starts non-null, as an empty list; the rest stay null until
 * set, which is the state of the empty instance the presenter returns when a load fails.
 */
package com.cm.wechatgroup.f.home;

import com.cm.wechatgroup.retrofit.entity.AllGroupTypesEntity;
import com.cm.wechatgroup.retrofit.entity.BannerEntity;
import com.cm.wechatgroup.retrofit.entity.GroupDetailEntity;
import com.cm.wechatgroup.retrofit.entity.GroupTypeEntity;

import java.util.ArrayList;
import java.util.List;

public class ZipEntity {
    /**
     * 所有群类型
     */
    private List<AllGroupTypesEntity.GroupType> mAllTypes;
    /**
     * 群列表
     */
    private List<GroupDetailEntity.DataBean.ContentBean> mDetails;
    /**
     * 群类型
     */
    private List<GroupTypeEntity.DataBean> mTypes;
    /**
     * banner地址
     */
    private List<BannerEntity.DataBean> mBanners;
    /**
     * 公告
     */
    private List<String> mNotice = new ArrayList<>();

    public List<AllGroupTypesEntity.GroupType> getAllTypes() {
        return mAllTypes;
    }

    public void setAllTypes(List<AllGroupTypesEntity.GroupType> allTypes) {
        mAllTypes = allTypes;
    }

    public List<String> getNotice() {
        return mNotice;
    }

    public void setNotice(List<String> notice) {
        mNotice = notice;
    }

    public List<BannerEntity.DataBean> getBanners() {
        return mBanners;
    }

    public void setBanners(List<BannerEntity.DataBean> banners) {
        mBanners = banners;
    }

    public List<GroupTypeEntity.DataBean> getTypes() {
        return mTypes;
    }

    public void setTypes(List<GroupTypeEntity.DataBean> types) {
        mTypes = types;
    }

    public List<GroupDetailEntity.DataBean.ContentBean> getDetails() {
        return mDetails;
    }

    public void setDetails(List<GroupDetailEntity.DataBean.ContentBean> details) {
        mDetails = details;
    }
}
