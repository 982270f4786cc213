/*
 * Mutable holder for four payment values: each setter stores its argument unchanged and each
 * getter returns it, with no validation, so unset numbers read as 0 and an unset payType reads as
 * null.
 */
package com.cm.wechatgroup.retrofit.entity;

public class PayBody {

    /**
     * diamondNumber : 0
     * payType : 0
     * rechargeAmount : 0
     * userId : 0
     */

    private double diamondNumber;
    /**
     * Kept as a String even though the sample shows 0, so it is never parsed as a number here.
     */
    private String payType;
    private double rechargeAmount;
    private int userId;

    public double getDiamondNumber() {
        return diamondNumber;
    }

    public void setDiamondNumber(double diamondNumber) {
        this.diamondNumber = diamondNumber;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public double getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(double rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
