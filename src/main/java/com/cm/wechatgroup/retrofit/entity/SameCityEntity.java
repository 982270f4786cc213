package com.cm.wechatgroup.retrofit.entity;

import com.cm.wechatgroup.rxhelper.BaseResponse;

import java.util.List;

/**
 * Response with the same-city title, description and groups.
 */
public class SameCityEntity extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String titile;
        private String description;
        private List<DetailsBean> details;

        public String getTitile() {
            return titile;
        }

        public void setTitile(String titile) {
            this.titile = titile;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        public void setDetails(List<DetailsBean> details) {
            this.details = details;
        }

        public static class DetailsBean {

            private int id;
            private String groupName;
            private String clickRateDescription;
            private List<String> facesPic;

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

            public String getClickRateDescription() {
                return clickRateDescription;
            }

            public void setClickRateDescription(String clickRateDescription) {
                this.clickRateDescription = clickRateDescription;
            }

            public List<String> getFacesPic() {
                return facesPic;
            }

            public void setFacesPic(List<String> facesPic) {
                this.facesPic = facesPic;
            }
        }
    }
}
