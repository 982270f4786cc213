package com.cm.wechatgroup.retrofit.entity;

import com.cm.wechatgroup.rxhelper.BaseResponse;

/**
 * Response with one group's detail as the store-review screens show it; updateTime is a millisecond
 * count sent as text.
 */
public class VGroupReviewDetailEntity extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String groupName;
        private String groupHeadPic;
        private String groupDescription;
        private String groupQrCode;
        private String groupOwnerQrCode;
        private String groupOwnerWechat;
        private String groupRegion;
        private String typeName;
        private int groupClickRate;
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

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getGroupHeadPic() {
            return groupHeadPic;
        }

        public void setGroupHeadPic(String groupHeadPic) {
            this.groupHeadPic = groupHeadPic;
        }

        public String getGroupDescription() {
            return groupDescription;
        }

        public void setGroupDescription(String groupDescription) {
            this.groupDescription = groupDescription;
        }

        public String getGroupQrCode() {
            return groupQrCode;
        }

        public void setGroupQrCode(String groupQrCode) {
            this.groupQrCode = groupQrCode;
        }

        public String getGroupOwnerQrCode() {
            return groupOwnerQrCode;
        }

        public void setGroupOwnerQrCode(String groupOwnerQrCode) {
            this.groupOwnerQrCode = groupOwnerQrCode;
        }

        public String getGroupOwnerWechat() {
            return groupOwnerWechat;
        }

        public void setGroupOwnerWechat(String groupOwnerWechat) {
            this.groupOwnerWechat = groupOwnerWechat;
        }

        public String getGroupRegion() {
            return groupRegion;
        }

        public void setGroupRegion(String groupRegion) {
            this.groupRegion = groupRegion;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public int getGroupClickRate() {
            return groupClickRate;
        }

        public void setGroupClickRate(int groupClickRate) {
            this.groupClickRate = groupClickRate;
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
