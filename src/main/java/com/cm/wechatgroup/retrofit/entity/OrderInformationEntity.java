package com.cm.wechatgroup.retrofit.entity;

import com.cm.wechatgroup.rxhelper.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Response with the user's diamonds, balance, pay types and recharge options; the DataBean travels
 * in Intents, so it is Serializable.
 */
public class OrderInformationEntity extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private double diamondNumber;
        private double userBalance;
        private List<String> payType;
        private List<RechargeButtonBean> rechargeButton;

        public double getDiamondNumber() {
            return diamondNumber;
        }

        public void setDiamondNumber(double diamondNumber) {
            this.diamondNumber = diamondNumber;
        }

        public double getUserBalance() {
            return userBalance;
        }

        public void setUserBalance(double userBalance) {
            this.userBalance = userBalance;
        }

        public List<String> getPayType() {
            return payType;
        }

        public void setPayType(List<String> payType) {
            this.payType = payType;
        }

        public List<RechargeButtonBean> getRechargeButton() {
            return rechargeButton;
        }

        public void setRechargeButton(List<RechargeButtonBean> rechargeButton) {
            this.rechargeButton = rechargeButton;
        }

        public static class RechargeButtonBean implements Serializable {

            private double rechargeAmount;
            private int giveDiamond;

            public double getRechargeAmount() {
                return rechargeAmount;
            }

            public void setRechargeAmount(double rechargeAmount) {
                this.rechargeAmount = rechargeAmount;
            }

            public int getGiveDiamond() {
                return giveDiamond;
            }

            public void setGiveDiamond(int giveDiamond) {
                this.giveDiamond = giveDiamond;
            }
        }
    }
}
