package com.cm.wechatgroup.retrofit.entity;

import com.cm.wechatgroup.rxhelper.BaseResponse;

import java.util.List;

/**
 * Response whose payload is the list of hot third-level types.
 */
public class HotClassifyEntity extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String thirdTypeCode;
        private String thirdTypeName;
        private String thirdTypeIcon;

        public String getThirdTypeCode() {
            return thirdTypeCode;
        }

        public void setThirdTypeCode(String thirdTypeCode) {
            this.thirdTypeCode = thirdTypeCode;
        }

        public String getThirdTypeName() {
            return thirdTypeName;
        }

        public void setThirdTypeName(String thirdTypeName) {
            this.thirdTypeName = thirdTypeName;
        }

        public String getThirdTypeIcon() {
            return thirdTypeIcon;
        }

        public void setThirdTypeIcon(String thirdTypeIcon) {
            this.thirdTypeIcon = thirdTypeIcon;
        }
    }
}
