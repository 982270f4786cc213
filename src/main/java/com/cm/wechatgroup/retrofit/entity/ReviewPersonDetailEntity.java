package com.cm.wechatgroup.retrofit.entity;

import com.cm.wechatgroup.rxhelper.BaseResponse;

/**
 * Response with one personal account's detail as the store-review screens show it; updateTime is a
 * millisecond count sent as text.
 */
public class ReviewPersonDetailEntity extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String wechatName;
        private String wechatHeadPic;
        private String wechatDescription;
        private String wechatNumber;
        private String wechatQrCode;
        private String wechatRegion;
        private int wechatClickRate;
        private String contactPerson;
        private String contactPhone;
        private String contactQq;
        private String updateTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getWechatName() {
            return wechatName;
        }

        public void setWechatName(String wechatName) {
            this.wechatName = wechatName;
        }

        public String getWechatHeadPic() {
            return wechatHeadPic;
        }

        public void setWechatHeadPic(String wechatHeadPic) {
            this.wechatHeadPic = wechatHeadPic;
        }

        public String getWechatDescription() {
            return wechatDescription;
        }

        public void setWechatDescription(String wechatDescription) {
            this.wechatDescription = wechatDescription;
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

        public String getWechatRegion() {
            return wechatRegion;
        }

        public void setWechatRegion(String wechatRegion) {
            this.wechatRegion = wechatRegion;
        }

        public int getWechatClickRate() {
            return wechatClickRate;
        }

        public void setWechatClickRate(int wechatClickRate) {
            this.wechatClickRate = wechatClickRate;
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

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
