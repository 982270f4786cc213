package com.cm.wechatgroup.retrofit.entity;

import com.cm.wechatgroup.rxhelper.BaseResponse;

import java.util.List;

/**
 * Response whose payload is the list of all group types.
 */
public class AllGroupTypesEntity extends BaseResponse {

    private List<GroupType> data;

    public List<GroupType> getData() {
        return data;
    }

    public void setData(List<GroupType> data) {
        this.data = data;
    }

    public static class GroupType {
    }
}
