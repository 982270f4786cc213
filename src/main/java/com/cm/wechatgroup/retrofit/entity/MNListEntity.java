package com.cm.wechatgroup.retrofit.entity;

import com.cm.wechatgroup.rxhelper.BaseResponse;

import java.util.List;

/**
 * Paged response of public accounts.
 */
public class MNListEntity extends BaseResponse {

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
            private String mpName;
            private String mpDescription;
            private String thirdTypeName;
            private int mpClickRate;
            private long createTime;
            private String mpHeadPic;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getMpName() {
                return mpName;
            }

            public void setMpName(String mpName) {
                this.mpName = mpName;
            }

            public String getMpDescription() {
                return mpDescription;
            }

            public void setMpDescription(String mpDescription) {
                this.mpDescription = mpDescription;
            }

            public String getThirdTypeName() {
                return thirdTypeName;
            }

            public void setThirdTypeName(String thirdTypeName) {
                this.thirdTypeName = thirdTypeName;
            }

            public int getMpClickRate() {
                return mpClickRate;
            }

            public void setMpClickRate(int mpClickRate) {
                this.mpClickRate = mpClickRate;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getMpHeadPic() {
                return mpHeadPic;
            }

            public void setMpHeadPic(String mpHeadPic) {
                this.mpHeadPic = mpHeadPic;
            }
        }
    }
}
