package com.cm.wechatgroup.retrofit.entity;

import com.cm.wechatgroup.rxhelper.BaseResponse;

import java.util.List;

/**
 * Paged response of the groups on the home grid.
 */
public class GroupDetailEntity extends BaseResponse {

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
            private String groupHeadPic;
            private String typeCode;
            private int groupClickRate;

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

            public String getGroupHeadPic() {
                return groupHeadPic;
            }

            public void setGroupHeadPic(String groupHeadPic) {
                this.groupHeadPic = groupHeadPic;
            }

            public String getTypeCode() {
                return typeCode;
            }

            public void setTypeCode(String typeCode) {
                this.typeCode = typeCode;
            }

            public int getGroupClickRate() {
                return groupClickRate;
            }

            public void setGroupClickRate(int groupClickRate) {
                this.groupClickRate = groupClickRate;
            }
        }
    }
}
