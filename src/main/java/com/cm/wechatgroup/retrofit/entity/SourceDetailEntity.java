package com.cm.wechatgroup.retrofit.entity;

import com.cm.wechatgroup.rxhelper.BaseResponse;

import java.util.List;

/**
 * Response with one product source's detail.
 */
public class SourceDetailEntity extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String productName;
        private String productHeadPic;
        private String productDescription;
        private String productCity;
        private String wechatNumber;
        private String wechatQrCode;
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

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductHeadPic() {
            return productHeadPic;
        }

        public void setProductHeadPic(String productHeadPic) {
            this.productHeadPic = productHeadPic;
        }

        public String getProductDescription() {
            return productDescription;
        }

        public void setProductDescription(String productDescription) {
            this.productDescription = productDescription;
        }

        public String getProductCity() {
            return productCity;
        }

        public void setProductCity(String productCity) {
            this.productCity = productCity;
        }

        public String getWechatNumber() {
            return wechatNumber;
        }

        public void setWechatNumber(String wechatNumber) {
            this.wechatNumber = wechatNumber;
        }

        public String getWechatQrCode() {
            return wechatQrCode;
        }

        public void setWechatQrCode(String wechatQrCode) {
            this.wechatQrCode = wechatQrCode;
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
