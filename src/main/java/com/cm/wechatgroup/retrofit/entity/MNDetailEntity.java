package com.cm.wechatgroup.retrofit.entity;

import com.cm.wechatgroup.rxhelper.BaseResponse;

import java.util.List;

/**
 * Response with one public account's detail.
 */
public class MNDetailEntity extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String mpName;
        private String mpPic;
        private String mpDescription;
        private String mpQrCode;
        private String mpNumber;
        private String contactPerson;
        private String contactPhone;
        private String contactQq;
        private String thirdTypeName;
        private String clickRateDescription;
        private String isCollection;
        private long createTime;
        private List<String> facesPic;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMpName() {
            return mpName;
        }

        public void setMpName(String mpName) {
            this.mpName = mpName;
        }

        public String getMpPic() {
            return mpPic;
        }

        public void setMpPic(String mpPic) {
            this.mpPic = mpPic;
        }

        public String getMpDescription() {
            return mpDescription;
        }

        public void setMpDescription(String mpDescription) {
            this.mpDescription = mpDescription;
        }

        public String getMpQrCode() {
            return mpQrCode;
        }

        public void setMpQrCode(String mpQrCode) {
            this.mpQrCode = mpQrCode;
        }

        public String getMpNumber() {
            return mpNumber;
        }

        public void setMpNumber(String mpNumber) {
            this.mpNumber = mpNumber;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public void setContactPerson(String contactPerson) {
            this.contactPerson = contactPerson;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getContactQq() {
            return contactQq;
        }

        public void setContactQq(String contactQq) {
            this.contactQq = contactQq;
        }

        public String getThirdTypeName() {
            return thirdTypeName;
        }

        public void setThirdTypeName(String thirdTypeName) {
            this.thirdTypeName = thirdTypeName;
        }

        public String getClickRateDescription() {
            return clickRateDescription;
        }

        public void setClickRateDescription(String clickRateDescription) {
            this.clickRateDescription = clickRateDescription;
        }

        public String getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(String isCollection) {
            this.isCollection = isCollection;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public List<String> getFacesPic() {
            return facesPic;
        }

        public void setFacesPic(List<String> facesPic) {
            this.facesPic = facesPic;
        }
    }
}
