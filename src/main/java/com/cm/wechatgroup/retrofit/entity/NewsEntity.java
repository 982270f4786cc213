package com.cm.wechatgroup.retrofit.entity;

import com.cm.wechatgroup.rxhelper.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Paged response of news articles; a ContentBean travels in an Intent, so it is Serializable.
 */
public class NewsEntity extends BaseResponse {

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

        public static class ContentBean implements Serializable {

            private String articleTitle;
            private String articleAuthor;
            private String articleSummary;
            private List<String> articleContentList;
            private List<String> articleHeadPic;
            private int clickRate;
            private long createTime;

            public String getArticleTitle() {
                return articleTitle;
            }

            public void setArticleTitle(String articleTitle) {
                this.articleTitle = articleTitle;
            }

            public String getArticleAuthor() {
                return articleAuthor;
            }

            public void setArticleAuthor(String articleAuthor) {
                this.articleAuthor = articleAuthor;
            }

            public String getArticleSummary() {
                return articleSummary;
            }

            public void setArticleSummary(String articleSummary) {
                this.articleSummary = articleSummary;
            }

            public List<String> getArticleContentList() {
                return articleContentList;
            }

            public void setArticleContentList(List<String> articleContentList) {
                this.articleContentList = articleContentList;
            }

            public List<String> getArticleHeadPic() {
                return articleHeadPic;
            }

            public void setArticleHeadPic(List<String> articleHeadPic) {
                this.articleHeadPic = articleHeadPic;
            }

            public int getClickRate() {
                return clickRate;
            }

            public void setClickRate(int clickRate) {
                this.clickRate = clickRate;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }
        }
    }
}
