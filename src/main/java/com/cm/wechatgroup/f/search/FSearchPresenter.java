/*
 * Fetches hot search keywords and pages through keyword search results from the group API,
 * reporting each outcome to an FSearchView. getKeyWord works on its own. queryKeyWordGroup keeps
 * the current word, page number and total page count in fields and sends every response into
 * success or error, which replace or extend the shared result list. Callers read that list through
 * getContentBeans and react to the view callback that follows. Each subscription's Disposable is
 * handed to addRxJava from BasePresenter.
 */
package com.cm.wechatgroup.f.search;

import com.cm.wechatgroup.Config;
import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.HotSearchEntity;
import com.cm.wechatgroup.retrofit.entity.TypeGroupEntity;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.utils.UpdateStatus;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FSearchPresenter extends BasePresenter<String, FSearchView> {
    public FSearchPresenter(FSearchView fSearchView) {
        super(fSearchView);
    }

    /**
     * One ApiService per presenter, built when the presenter is constructed and used by both
     * requests.
     */
    private ApiService mApiService = new RetrofitClient().getApiService("https://api.groups.example/wechat-group/");

    /**
     * Loads the hot keyword list. On success the data goes straight to updateHotSearch and nothing
     * is stored in the presenter.
     */
    public void getKeyWord() {
        mApiService.hotKeyWord()
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<HotSearchEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        FSearchPresenter.this.addRxJava(d);
                    }

                    @Override
                    public void doOnNext(HotSearchEntity hotSearchEntity) {
                        // A code of 0 means success. Any other code shows the server message and
                        // ends in updateError, the same as a request error.
                        if (hotSearchEntity.getCode() == 0) {
                            mView.updateHotSearch(hotSearchEntity.getData());
                        } else {
                            ToastUtil.showShortToast(hotSearchEntity.getMsg());
                            mView.updateError();
                        }
                    }

                    @Override
                    public void doOnError(String msg, int code) {
                        ToastUtil.showShortToast(msg);
                        mView.updateError();
                    }

                    @Override
                    public void doOnCompleted() {

                    }
                });
    }

    /**
     * Word of the last query, returned by getQueryWord.
     */
    private String mQueryWord = "";
    /**
     * 1-based page of the last request. It is moved before the request is sent and moved back by
     * error if a load-more fails.
     */
    private int mPage = 1;

    /**
     * The word is stored before the page logic. A load-more with a new word therefore asks for the
     * next page of that word rather than restarting at page 1.
     */
    public void queryKeyWordGroup(String word, UpdateStatus updateStatus) {
        mQueryWord = word;
        // With mPage at 3, LOAD_MORE sends page 4, and a failure returns it to 3. REFRESH always
        // sends page 1. Any other status sends the current page again.
        switch (updateStatus) {
            case LOAD_MORE:
                mPage++;
                break;
            case REFRESH:
                mPage = 1;
                break;
        }
        mApiService.queryByKeyWord(mQueryWord, mPage, Config.DEFAULT_COUNT)
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<TypeGroupEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        FSearchPresenter.this.addRxJava(d);
                    }

                    @Override
                    public void doOnNext(TypeGroupEntity typeGroupEntity) {
                        if (typeGroupEntity.getCode() == 0) {
                            //总页数
                            mTotalPage = typeGroupEntity.getData().getTotalPages();
                            success(updateStatus, typeGroupEntity);
                        } else {
                            error(updateStatus);
                            ToastUtil.showShortToast(typeGroupEntity.getMsg());
                        }
                    }

                    @Override
                    public void doOnError(String msg, int code) {
                        ToastUtil.showShortToast(msg);
                        error(updateStatus);
                    }

                    @Override
                    public void doOnCompleted() {

                    }
                });
    }

    /**
     * REFRESH replaces the list with the new page and shows a toast when the page comes back
     * empty. LOAD_MORE appends. The list changes before the view callback, so the view sees the
     * updated contents.
     */
    private void success(UpdateStatus status, TypeGroupEntity groupEntity) {
        switch (status) {
            case REFRESH:
                mContentBeans.clear();
                mContentBeans.addAll(groupEntity.getData().getContent());
                if (mContentBeans.isEmpty()) {
                    ToastUtil.showShortToast("没有查到相关信息");
                }
                mView.searchSuccess();
                break;
            case LOAD_MORE:
                mContentBeans.addAll(groupEntity.getData().getContent());
                mView.loadMore();
                break;
        }
    }

    /**
     * Only LOAD_MORE undoes the page increment. REFRESH leaves mPage at 1, which is already right
     * for a retry.
     */
    private void error(UpdateStatus status) {
        switch (status) {
            case REFRESH:
                mView.searchError();
                break;
            case LOAD_MORE:
                mPage--;
                mView.cancelLoadMore();
                break;
        }
    }

    /**
     * Results for the current word, gathered across pages. getContentBeans returns this same list,
     * not a copy, so a caller holding it sees every change made by success.
     */
    private List<TypeGroupEntity.DataBean.ContentBean> mContentBeans = new ArrayList<>();

    public List<TypeGroupEntity.DataBean.ContentBean> getContentBeans() {
        return mContentBeans;
    }

    private int mTotalPage = 0;

    public String getQueryWord() {
        return mQueryWord;
    }

    public int getPage() {
        return mPage;
    }

    public int getTotalPage() {
        return mTotalPage;
    }

    @Override
    protected String createModel() {
        return null;
    }
}
