package com.cm.wechatgroup.dbfile.local;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * One cached text with its version, found by its commonDesc (see DbUtils for the row ids).
 */
@Entity
public class CommonMsgDB {
    @Id
    private Long id;
    private String commonDesc;
    private String commonContent;
    private String commonStatus;
    private String commonremark;

    @Generated(hash = 1186395785)
    public CommonMsgDB(Long id, String commonDesc, String commonContent, String commonStatus, String commonremark) {
        this.id = id;
        this.commonDesc = commonDesc;
        this.commonContent = commonContent;
        this.commonStatus = commonStatus;
        this.commonremark = commonremark;
    }

    @Generated(hash = 1594785296)
    public CommonMsgDB() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCommonDesc() {
        return this.commonDesc;
    }

    public void setCommonDesc(String commonDesc) {
        this.commonDesc = commonDesc;
    }

    public String getCommonContent() {
        return this.commonContent;
    }

    public void setCommonContent(String commonContent) {
        this.commonContent = commonContent;
    }

    public String getCommonStatus() {
        return this.commonStatus;
    }

    public void setCommonStatus(String commonStatus) {
        this.commonStatus = commonStatus;
    }

    public String getCommonremark() {
        return this.commonremark;
    }

    public void setCommonremark(String commonremark) {
        this.commonremark = commonremark;
    }
}
