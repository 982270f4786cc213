/*
 * Mutable holder for one report: two Strings and two ints, each returned exactly as last set, with
 * unset Strings null and unset ints 0.
 */
package com.cm.wechatgroup.retrofit.entity;

public class ReportBody {

    /**
     * complaintReason : xxxx
     * contentId : 9
     * firstTypeCode : 0003
     * userId : 59
     */

    private String complaintReason;
    private int contentId;
    /**
     * A String, so the sample "0003" keeps its leading zeros; stored as an int it would become 3.
     */
    private String firstTypeCode;
    private int userId;

    public String getComplaintReason() {
        return complaintReason;
    }

    public void setComplaintReason(String complaintReason) {
        this.complaintReason = complaintReason;
    }

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public String getFirstTypeCode() {
        return firstTypeCode;
    }

    public void setFirstTypeCode(String firstTypeCode) {
        this.firstTypeCode = firstTypeCode;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
