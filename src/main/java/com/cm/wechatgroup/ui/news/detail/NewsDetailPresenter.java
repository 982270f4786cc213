/*
 * Presenter for the detail screen. It holds an ApiService from RetrofitClient and the current
 * article. setContentBean stores the article and passes it to the view's updateView when it is
 * non-null. createModel returns null, so the String model slot of BasePresenter stays empty.
 */
package com.cm.wechatgroup.ui.news.detail;

import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.NewsEntity;

public class NewsDetailPresenter extends BasePresenter<String, NewsDetailView> {

    private ApiService mApiService;

    private NewsEntity.DataBean.ContentBean mContentBean;


    public NewsDetailPresenter(NewsDetailView view) {
        super(view);
        this.mApiService = new RetrofitClient().getApiService("https://api.newsfeed.example/app/");
        mContentBean = null;
    }

    @Override
    protected String createModel() {
        return null;
    }

    /**
     * Passing null clears the stored article without notifying the view.
     */
    public void setContentBean(NewsEntity.DataBean.ContentBean bean) {
        mContentBean = bean;
        if (mContentBean != null) {
            mView.updateView(mContentBean);
        }
    }

}
