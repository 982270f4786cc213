/*
 * Response model extending BaseResponse whose data is a list of DataBean items, each holding a
 * third-level type code, name and icon as Strings plus a local selection flag. The list is null
 * until setData runs.
 */
package com.cm.wechatgroup.retrofit.entity;

import com.cm.wechatgroup.rxhelper.BaseResponse;

import java.util.List;

public class SourceClassifyEntity extends BaseResponse{


    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * thirdTypeCode : afdf
         * thirdTypeName : ff
         * thirdTypeIcon : a
         */

        private String thirdTypeCode;
        private String thirdTypeName;
        private String thirdTypeIcon;
        /**
         * The sample above has no matching key, so the flag starts false and changes only through
         * setSelected.
         */
        private boolean isSelected;//新增，自己定义

        public boolean isSelected() {
            return isSelected;
        }

        /**
         * The parameter is named selected, so the plain assignment reaches the field isSelected
         * without needing this.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }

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
