package com.cm.wechatgroup.retrofit.entity;

import com.cm.wechatgroup.rxhelper.BaseResponse;

import java.io.Serializable;

/**
 * Response with the user's profile. Serializable, as it travels in Intents; toString lists every
 * field so two loads can be compared.
 */
public class UserInfoEntity extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "UserInfoEntity{code=" + getCode() + ", msg=" + getMsg() + ", data=" + data + "}";
    }

    public static class DataBean implements Serializable {

        private int userId;
        private String nickname;
        private String headPic;
        private String sex;
        private String region;
        private String phone;
        private int diamondNumber;
        private double balanceAmount;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getDiamondNumber() {
            return diamondNumber;
        }

        public void setDiamondNumber(int diamondNumber) {
            this.diamondNumber = diamondNumber;
        }

        public double getBalanceAmount() {
            return balanceAmount;
        }

        public void setBalanceAmount(double balanceAmount) {
            this.balanceAmount = balanceAmount;
        }

        @Override
        public String toString() {
            return "DataBean{userId=" + userId + ", nickname=" + nickname + ", headPic=" + headPic
                    + ", sex=" + sex + ", region=" + region + ", phone=" + phone
                    + ", diamondNumber=" + diamondNumber + ", balanceAmount=" + balanceAmount + "}";
        }
    }
}
