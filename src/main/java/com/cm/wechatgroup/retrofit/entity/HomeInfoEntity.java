package com.cm.wechatgroup.retrofit.entity;

import com.cm.wechatgroup.rxhelper.BaseResponse;

import java.util.List;

/**
 * Response with the home components; each carries a version that DbUtils compares to its cached
 * row.
 */
public class HomeInfoEntity extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private TrySearchBean trySearch;
        private TopRotateMapBean topRotateMap;
        private ButtonGroupBeanX buttonGroup;
        private MiddlePartAdBean middlePartAd;
        private IndexBottomTabBeanX indexBottomTab;

        public TrySearchBean getTrySearch() {
            return trySearch;
        }

        public void setTrySearch(TrySearchBean trySearch) {
            this.trySearch = trySearch;
        }

        public TopRotateMapBean getTopRotateMap() {
            return topRotateMap;
        }

        public void setTopRotateMap(TopRotateMapBean topRotateMap) {
            this.topRotateMap = topRotateMap;
        }

        public ButtonGroupBeanX getButtonGroup() {
            return buttonGroup;
        }

        public void setButtonGroup(ButtonGroupBeanX buttonGroup) {
            this.buttonGroup = buttonGroup;
        }

        public MiddlePartAdBean getMiddlePartAd() {
            return middlePartAd;
        }

        public void setMiddlePartAd(MiddlePartAdBean middlePartAd) {
            this.middlePartAd = middlePartAd;
        }

        public IndexBottomTabBeanX getIndexBottomTab() {
            return indexBottomTab;
        }

        public void setIndexBottomTab(IndexBottomTabBeanX indexBottomTab) {
            this.indexBottomTab = indexBottomTab;
        }

        public static class TrySearchBean {

            private String version;
            private String searchKey;

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public String getSearchKey() {
                return searchKey;
            }

            public void setSearchKey(String searchKey) {
                this.searchKey = searchKey;
            }
        }

        public static class TopRotateMapBean {

            private String version;
            private List<TopRotateMapListBean> topRotateMapList;

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public List<TopRotateMapListBean> getTopRotateMapList() {
                return topRotateMapList;
            }

            public void setTopRotateMapList(List<TopRotateMapListBean> topRotateMapList) {
                this.topRotateMapList = topRotateMapList;
            }

            public static class TopRotateMapListBean {

                private String picUrl;
                private String jumpUrl;

                public String getPicUrl() {
                    return picUrl;
                }

                public void setPicUrl(String picUrl) {
                    this.picUrl = picUrl;
                }

                public String getJumpUrl() {
                    return jumpUrl;
                }

                public void setJumpUrl(String jumpUrl) {
                    this.jumpUrl = jumpUrl;
                }
            }
        }

        public static class ButtonGroupBeanX {

            private String version;
            private List<ButtonGroupBean> buttonGroup;

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public List<ButtonGroupBean> getButtonGroup() {
                return buttonGroup;
            }

            public void setButtonGroup(List<ButtonGroupBean> buttonGroup) {
                this.buttonGroup = buttonGroup;
            }

            public static class ButtonGroupBean {

                private String typeName;
                private String typeCode;
                private String iconUrl;
                private String action;

                public String getTypeName() {
                    return typeName;
                }

                public void setTypeName(String typeName) {
                    this.typeName = typeName;
                }

                public String getTypeCode() {
                    return typeCode;
                }

                public void setTypeCode(String typeCode) {
                    this.typeCode = typeCode;
                }

                public String getIconUrl() {
                    return iconUrl;
                }

                public void setIconUrl(String iconUrl) {
                    this.iconUrl = iconUrl;
                }

                public String getAction() {
                    return action;
                }

                public void setAction(String action) {
                    this.action = action;
                }
            }
        }

        public static class MiddlePartAdBean {

            private String version;
            private String picUrl;

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }
        }

        public static class IndexBottomTabBeanX {

            private String version;
            private List<IndexBottomTabBean> indexBottomTab;

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public List<IndexBottomTabBean> getIndexBottomTab() {
                return indexBottomTab;
            }

            public void setIndexBottomTab(List<IndexBottomTabBean> indexBottomTab) {
                this.indexBottomTab = indexBottomTab;
            }

            public static class IndexBottomTabBean {

                private String thirdTypeCode;
                private String thirdTypeName;

                public String getThirdTypeCode() {
                    return thirdTypeCode;
                }

                public void setThirdTypeCode(String thirdTypeCode) {
                    this.thirdTypeCode = thirdTypeCode;
                }

                public String getThirdTypeName() {
                    return thirdTypeName;
                }

                public void setThirdTypeName(String thirdTypeName) {
                    this.thirdTypeName = thirdTypeName;
                }
            }
        }
    }
}
