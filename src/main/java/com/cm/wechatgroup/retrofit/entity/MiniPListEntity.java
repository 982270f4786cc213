package com.cm.wechatgroup.retrofit.entity;

import com.cm.wechatgroup.rxhelper.BaseResponse;

import java.util.List;

/**
 * Paged response of mini programs.
 */
public class MiniPListEntity extends BaseResponse {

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
            private String miniName;
            private String miniDescription;
            private String thirdTypeName;
            private int miniClickRate;
            private long createTime;
            private String miniPic;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getMiniName() {
                return miniName;
            }

            public void setMiniName(String miniName) {
                this.miniName = miniName;
            }

            public String getMiniDescription() {
                return miniDescription;
            }

            public void setMiniDescription(String miniDescription) {
                this.miniDescription = miniDescription;
            }

            public String getThirdTypeName() {
                return thirdTypeName;
            }

            public void setThirdTypeName(String thirdTypeName) {
                this.thirdTypeName = thirdTypeName;
            }

            public int getMiniClickRate() {
                return miniClickRate;
            }

            public void setMiniClickRate(int miniClickRate) {
                this.miniClickRate = miniClickRate;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getMiniPic() {
                return miniPic;
            }

            public void setMiniPic(String miniPic) {
                this.miniPic = miniPic;
            }
        }
    }
}
