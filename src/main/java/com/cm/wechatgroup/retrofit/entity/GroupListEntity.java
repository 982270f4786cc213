package com.cm.wechatgroup.retrofit.entity;

import com.cm.wechatgroup.rxhelper.BaseResponse;

import java.util.List;

/**
 * Paged response of recommended groups.
 */
public class GroupListEntity extends BaseResponse {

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
            private String groupName;
            private String groupDescription;
            private String thirdTypeName;
            private int groupClickRate;
            private long createTime;
            private String groupHeadPic;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public String getGroupDescription() {
                return groupDescription;
            }

            public void setGroupDescription(String groupDescription) {
                this.groupDescription = groupDescription;
            }

            public String getThirdTypeName() {
                return thirdTypeName;
            }

            public void setThirdTypeName(String thirdTypeName) {
                this.thirdTypeName = thirdTypeName;
            }

            public int getGroupClickRate() {
                return groupClickRate;
            }

            public void setGroupClickRate(int groupClickRate) {
                this.groupClickRate = groupClickRate;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getGroupHeadPic() {
                return groupHeadPic;
            }

            public void setGroupHeadPic(String groupHeadPic) {
                this.groupHeadPic = groupHeadPic;
            }
        }
    }
}
