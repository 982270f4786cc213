package com.cm.wechatgroup.retrofit.entity;

import com.cm.wechatgroup.rxhelper.BaseResponse;

import java.util.List;

/**
 * Paged response of personal accounts of one type.
 */
public class VPersonListEntity extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int totalPages;
        private List<ContentBean> content;

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean {

            private int id;
            private String wechatName;
            private String wechatDescription;
            private String wechatRegion;
            private String wechatHeadPic;
            private int wechatClickRate;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getWechatName() {
                return wechatName;
            }

            public void setWechatName(String wechatName) {
                this.wechatName = wechatName;
            }

            public String getWechatDescription() {
                return wechatDescription;
            }

            public void setWechatDescription(String wechatDescription) {
                this.wechatDescription = wechatDescription;
            }

            public String getWechatRegion() {
                return wechatRegion;
            }

            public void setWechatRegion(String wechatRegion) {
                this.wechatRegion = wechatRegion;
            }

            public String getWechatHeadPic() {
                return wechatHeadPic;
            }

            public void setWechatHeadPic(String wechatHeadPic) {
                this.wechatHeadPic = wechatHeadPic;
            }

            public int getWechatClickRate() {
                return wechatClickRate;
            }

            public void setWechatClickRate(int wechatClickRate) {
                this.wechatClickRate = wechatClickRate;
            }
        }
    }
}
