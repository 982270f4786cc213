/*
 * Loads paged news for the list screen. obtainNews sets the page number from the requested status
 * and queries ApiService with that page and Config.DEFAULT_COUNT through
 * RxSchedulerHelper.io_main. It then routes the content to the view's refresh or loadMore.
 * Failures, whether from the network or from a non-zero response code, go through error, which
 * undoes a load-more's page step. mPage and mTotalPages are public so that the fragment can
 * compare them to detect the last page.
 */
package com.cm.wechatgroup.ui.news.list;

import com.cm.wechatgroup.Config;
import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.NewsEntity;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.utils.UpdateStatus;

import io.reactivex.disposables.Disposable;

public class NewsListPresenter extends BasePresenter<String, NewsListView> {

    private ApiService mApiService;

    /**
     * One-based page number of the last requested page. REFRESH resets it to 1 and LOAD_MORE
     * increments it before the request is sent.
     */
    public int mPage = 1;

    /**
     * Stays 0 until a response with code 0 arrives, after which it holds that response's total
     * page count.
     */
    public int mTotalPages = 0;

    public NewsListPresenter(NewsListView view) {
        super(view);
        this.mApiService = new RetrofitClient().getApiService("https://api.newsfeed.example/app/");
    }

    @Override
    protected String createModel() {
        return null;
    }

    /**
     * Example: after a refresh, mPage is 1 and a load-more requests page 2. If that load fails,
     * error steps mPage back to 1, so the next load-more asks for page 2 again.
     */
    public void obtainNews(UpdateStatus status) {
        switch (status) {
            case REFRESH:
                mPage = 1;
                break;
            case LOAD_MORE:
                mPage++;
                break;
        }

        mApiService.queryNews(mPage, Config.DEFAULT_COUNT)
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<NewsEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        // Each request's Disposable is handed to addRxJava as soon as it is
                        // subscribed.
                        addRxJava(d);
                    }

                    @Override
                    public void doOnError(String msg, int code) {
                        error(status);
                        ToastUtil.showShortToast(msg);
                    }

                    @Override
                    public void doOnNext(NewsEntity value) {
                        // Code 0 means success. Any other code is handled like a network failure
                        // and shows the server's message instead.
                        if (value.getCode() == 0) {
                            // mTotalPages is updated before the view callback, so the fragment's
                            // last-page check sees this response's count.
                            mTotalPages = value.getData().getTotalPages();
                            switch (status) {
                                case REFRESH:
                                    mView.refresh(value.getData().getContent());
                                    break;
                                case LOAD_MORE:
                                    mView.loadMore(value.getData().getContent());
                                    break;
                            }

                        } else {
                            error(status);
                            ToastUtil.showShortToast(value.getMsg());
                        }
                    }

                    @Override
                    public void doOnCompleted() {
                    }
                });
    }

    /**
     * After a failed page request: a load-more steps the page back and ends the footer, a
     * refresh ends the header.
     */
    private void error(UpdateStatus status) {
        // A refresh has already reset mPage to 1, so only a load-more needs its increment undone.
        if (status == UpdateStatus.LOAD_MORE) {
            mPage--;
            mView.cancelLoadMore();
        } else {
            mView.cancelRefresh();
        }
    }
}
