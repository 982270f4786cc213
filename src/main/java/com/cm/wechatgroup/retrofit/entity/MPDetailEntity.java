package com.cm.wechatgroup.retrofit.entity;

import com.cm.wechatgroup.rxhelper.BaseResponse;

import java.util.List;

/**
 * Response with one mini program's detail.
 */
public class MPDetailEntity extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String miniName;
        private String miniPic;
        private String miniDescription;
        private String miniQrCode;
        private String author;
        private String qq;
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

        public String getMiniName() {
            return miniName;
        }

        public void setMiniName(String miniName) {
            this.miniName = miniName;
        }

        public String getMiniPic() {
            return miniPic;
        }

        public void setMiniPic(String miniPic) {
            this.miniPic = miniPic;
        }

        public String getMiniDescription() {
            return miniDescription;
        }

        public void setMiniDescription(String miniDescription) {
            this.miniDescription = miniDescription;
        }

        public String getMiniQrCode() {
            return miniQrCode;
        }

        public void setMiniQrCode(String miniQrCode) {
            this.miniQrCode = miniQrCode;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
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
