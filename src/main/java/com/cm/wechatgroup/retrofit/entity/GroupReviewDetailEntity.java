package com.cm.wechatgroup.retrofit.entity;

import com.cm.wechatgroup.rxhelper.BaseResponse;

import java.util.List;

/**
 * Response with one group's detail.
 */
public class GroupReviewDetailEntity extends BaseResponse {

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
        private String groupCity;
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

        public String getGroupCity() {
            return groupCity;
        }

        public void setGroupCity(String groupCity) {
            this.groupCity = groupCity;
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
