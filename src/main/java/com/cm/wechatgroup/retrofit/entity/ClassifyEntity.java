package com.cm.wechatgroup.retrofit.entity;

import com.cm.wechatgroup.rxhelper.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Response whose payload is the classify sections; the beans travel in fragment arguments, so they
 * are Serializable.
 */
public class ClassifyEntity extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String secondTypeCode;
        private String secondTypeName;
        private String secondTypeIcon;
        private List<ThirdClassifyBean> thirdClassify;
        /**
         * Local selection state, not sent by the server; false until setSelected is called.
         */
        private boolean isSelected;

        public String getSecondTypeCode() {
            return secondTypeCode;
        }

        public void setSecondTypeCode(String secondTypeCode) {
            this.secondTypeCode = secondTypeCode;
        }

        public String getSecondTypeName() {
            return secondTypeName;
        }

        public void setSecondTypeName(String secondTypeName) {
            this.secondTypeName = secondTypeName;
        }

        public String getSecondTypeIcon() {
            return secondTypeIcon;
        }

        public void setSecondTypeIcon(String secondTypeIcon) {
            this.secondTypeIcon = secondTypeIcon;
        }

        public List<ThirdClassifyBean> getThirdClassify() {
            return thirdClassify;
        }

        public void setThirdClassify(List<ThirdClassifyBean> thirdClassify) {
            this.thirdClassify = thirdClassify;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public static class ThirdClassifyBean implements Serializable {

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
}
