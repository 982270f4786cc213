package com.cm.wechatgroup.retrofit.entity;

import com.cm.wechatgroup.rxhelper.BaseResponse;

import java.util.List;

/**
 * Response listing, per app store, whether its review has passed (isVerify "YES").
 */
public class CheckedStoreEntity extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String appStoreType;
        private String isVerify;

        public String getAppStoreType() {
            return appStoreType;
        }

        public void setAppStoreType(String appStoreType) {
            this.appStoreType = appStoreType;
        }

        public String getIsVerify() {
            return isVerify;
        }

        public void setIsVerify(String isVerify) {
            this.isVerify = isVerify;
        }
    }
}
