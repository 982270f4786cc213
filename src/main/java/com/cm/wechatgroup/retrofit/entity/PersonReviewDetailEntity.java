/*
 * Response model that extends BaseResponse and carries one nested DataBean record in data. The
 * outer class only holds that reference. DataBean stores the record's fields as plain values with
 * getters and setters and no logic, so every getter returns exactly what was last set, or Java's
 * default (null, 0 or 0L) when nothing was set. Type codes, flags and contact numbers are all held
 * as Strings, the timestamps as longs and the face pictures as a list.
 */
package com.cm.wechatgroup.retrofit.entity;

import com.cm.wechatgroup.rxhelper.BaseResponse;

import java.util.List;

public class PersonReviewDetailEntity extends BaseResponse {


    /**
     * data : {"id":11,"secondTypeCode":"0","secondTypeName":"","thirdTypeCode":"0","thirdTypeName":"","wechatName":"11","wechatDescription":"33333","clickRateDescription":"","isCollection":"1","wechatNumber":"333","wechatCity":"111","wechatProvince":"111","contactPerson":"22","contactQq":"234","createTime":1535696524212,"updateTime":1535726799975}
     */

    private DataBean data;

    /**
     * Returns null until setData has been called, so callers must check it before reading any
     * field.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer instance; it holds the fields of
     * one record.
     */
    public static class DataBean {
        /**
         * id : 11
         * secondTypeCode : 0
         * secondTypeName :
         * thirdTypeCode : 0
         * thirdTypeName :
         * wechatName : 11
         * wechatDescription : 33333
         * clickRateDescription :
         * isCollection : 1
         * wechatNumber : 333
         * wechatCity : 111
         * wechatProvince : 111
         * contactPerson : 22
         * contactQq : 234
         * createTime : 1535696524212
         * updateTime : 1535726799975
         */

        private int id;
        /**
         * secondTypeCode and thirdTypeCode are Strings, so a code such as "0" is compared as text,
         * not as a number; the sample pairs code "0" with an empty name.
         */
        private String secondTypeCode;
        private String secondTypeName;
        private String thirdTypeCode;
        private String thirdTypeName;
        /**
         * wechatHeadPic, wechatQrCode, contactPhone and facesPic do not appear in the sample
         * above; when nothing sets them they stay null.
         */
        private String wechatHeadPic;
        private String wechatName;
        private String wechatDescription;
        private String clickRateDescription;
        /**
         * isCollection is a String, with "1" in the sample, so checks on it need string comparison
         * such as "1".equals(...) rather than a boolean or int test.
         */
        private String isCollection;
        private String wechatNumber;
        private String wechatQrCode;
        private String wechatCity;
        private String wechatProvince;
        private String contactPhone;
        private String contactPerson;
        private String contactQq;
        /**
         * createTime and updateTime need long, because sample values like 1535696524212 exceed the
         * int maximum of 2147483647.
         */
        private long createTime;
        private long updateTime;
        /**
         * Null rather than empty when not set, so for callers an empty list and a missing list are
         * different states.
         */
        private List<String> facesPic;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public String getWechatHeadPic() {
            return wechatHeadPic;
        }

        public void setWechatHeadPic(String wechatHeadPic) {
            this.wechatHeadPic = wechatHeadPic;
        }

        public String getWechatName() {
            return wechatName;
        }

        public void setWechatName(String wechatName) {
            this.wechatName = wechatName;
        }

        public String getWechatDescription() {
            return wechatDescription;
        }

        public void setWechatDescription(String wechatDescription) {
            this.wechatDescription = wechatDescription;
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

        public String getWechatCity() {
            return wechatCity;
        }

        public void setWechatCity(String wechatCity) {
            this.wechatCity = wechatCity;
        }

        public String getWechatProvince() {
            return wechatProvince;
        }

        public void setWechatProvince(String wechatProvince) {
            this.wechatProvince = wechatProvince;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public void setContactPerson(String contactPerson) {
            this.contactPerson = contactPerson;
        }

        public String getContactQq() {
            return contactQq;
        }

        public void setContactQq(String contactQq) {
            this.contactQq = contactQq;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through the returned list
         * show up in this object.
         */
        public List<String> getFacesPic() {
            return facesPic;
        }

        /**
         * Stores the reference passed in, so later edits to the caller's list are seen through
         * getFacesPic.
         */
        public void setFacesPic(List<String> facesPic) {
            this.facesPic = facesPic;
        }
    }
}
