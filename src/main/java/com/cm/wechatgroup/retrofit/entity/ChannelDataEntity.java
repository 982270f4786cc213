package com.cm.wechatgroup.retrofit.entity;

import com.cm.wechatgroup.rxhelper.BaseResponse;

import java.util.List;

/**
 * Response listing the news channels; the list sits beside code and msg, not under data.
 */
public class ChannelDataEntity extends BaseResponse {

    private List<ChannelListBean> channelList;

    public List<ChannelListBean> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<ChannelListBean> channelList) {
        this.channelList = channelList;
    }

    public static class ChannelListBean {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
