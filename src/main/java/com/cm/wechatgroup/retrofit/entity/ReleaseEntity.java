/*
 * Response model that extends BaseResponse and exposes one nested DataBean in data. DataBean holds
 * seven numeric amounts, all doubles, each returned exactly as last set and 0.0 when never set;
 * these classes do no arithmetic or rounding.
 */
package com.cm.wechatgroup.retrofit.entity;

import com.cm.wechatgroup.rxhelper.BaseResponse;

public class ReleaseEntity extends BaseResponse{

    /**
     * data : {"productSource":0,"wechatGroup":0,"miniProgram":0,"personNumber":0,"mpNumber":0,"packetWelfare":0,"userBalanceAmount":0}
     */

    private DataBean data;

    /**
     * Null until setData runs, so check it before reading the amounts.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All seven fields are double, so whole-number sample values such as 0 are read as 0.0 and
     * fractional amounts are kept, subject to binary floating-point precision; for example, 0.1 is
     * not stored exactly.
     */
    public static class DataBean {
        /**
         * productSource : 0
         * wechatGroup : 0
         * miniProgram : 0
         * personNumber : 0
         * mpNumber : 0
         * packetWelfare : 0
         * userBalanceAmount : 0
         */

        private double productSource;
        private double wechatGroup;
        private double miniProgram;
        private double personNumber;
        private double mpNumber;
        private double packetWelfare;
        /**
         * userBalanceAmount sits beside the six other amounts, but nothing here relates them;
         * callers do any sum or comparison.
         */
        private double userBalanceAmount;

        public double getProductSource() {
            return productSource;
        }

        public void setProductSource(double productSource) {
            this.productSource = productSource;
        }

        public double getWechatGroup() {
            return wechatGroup;
        }

        public void setWechatGroup(double wechatGroup) {
            this.wechatGroup = wechatGroup;
        }

        public double getMiniProgram() {
            return miniProgram;
        }

        public void setMiniProgram(double miniProgram) {
            this.miniProgram = miniProgram;
        }

        public double getPersonNumber() {
            return personNumber;
        }

        public void setPersonNumber(double personNumber) {
            this.personNumber = personNumber;
        }

        public double getMpNumber() {
            return mpNumber;
        }

        public void setMpNumber(double mpNumber) {
            this.mpNumber = mpNumber;
        }

        public double getPacketWelfare() {
            return packetWelfare;
        }

        public void setPacketWelfare(double packetWelfare) {
            this.packetWelfare = packetWelfare;
        }

        public double getUserBalanceAmount() {
            return userBalanceAmount;
        }

        public void setUserBalanceAmount(double userBalanceAmount) {
            this.userBalanceAmount = userBalanceAmount;
        }
    }
}
