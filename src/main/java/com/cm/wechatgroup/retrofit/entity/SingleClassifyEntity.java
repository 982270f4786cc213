package com.cm.wechatgroup.retrofit.entity;

import com.cm.wechatgroup.rxhelper.BaseResponse;

import java.util.List;

/**
 * Response whose payload is the third-level types of one second-level type.
 */
public class SingleClassifyEntity extends BaseResponse {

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
        /**
         * Local selection state, not sent by the server; false until setSelected is called.
         */
        private boolean isSelected;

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

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
