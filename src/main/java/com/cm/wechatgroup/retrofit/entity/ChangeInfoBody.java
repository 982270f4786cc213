package com.cm.wechatgroup.retrofit.entity;

import java.io.Serializable;

/**
 * Request body for changing the profile; Serializable, as it travels in an Intent.
 */
public class ChangeInfoBody implements Serializable {

    private int userId;
    private String nickname;
    private String headPic;
    private String sex;
    private String region;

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
}
