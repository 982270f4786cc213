package com.cm.wechatgroup.event;

/**
 * 更新昵称或头像
 */
public class UpdateNameAndIconEvent {
    public enum UserInfoType {
        NICK_NAME
    }

    private UserInfoType mType;
    private String mContent;

    public UpdateNameAndIconEvent(UserInfoType type, String content) {
        mType = type;
        mContent = content;
    }

    public UserInfoType getType() {
        return mType;
    }

    public String getContent() {
        return mContent;
    }
}
