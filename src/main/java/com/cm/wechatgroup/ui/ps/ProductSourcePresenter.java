/*
 * Fetches the product-source screen's data and keeps the paging state that the activity reads.
 * updateHotList loads one page of the hot list: it resets mPage to 1 on refresh or advances it on
 * load-more, stores the server's total page count and passes the content to refreshHotList or
 * loadMoreHotList. Failures undo the page step through error(). obtainZipNoChange requests banners
 * and categories together and, only when both succeed, stores them and tells the view to redraw;
 * splitBanner then turns the stored banners into picture addresses. Each subscription is handed to
 * addRxJava.
 */
package com.cm.wechatgroup.ui.ps;

import com.cm.wechatgroup.Config;
import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.SourceBannerEntity;
import com.cm.wechatgroup.retrofit.entity.SourceClassifyEntity;
import com.cm.wechatgroup.retrofit.entity.SourceListEntity;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.utils.UpdateStatus;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：微商货源
 */
public class ProductSourcePresenter extends BasePresenter<String, ProductSourceView> {

    /**
     * A single API client for this presenter, built from a fixed base address when the presenter
     * is created.
     */
    private ApiService mApiService = new RetrofitClient().getApiService("https://api.example/wechat-group/");
    //轮播列表
    private List<SourceBannerEntity.DataBean> mBanners = null;
    //分类数据
    public List<SourceClassifyEntity.DataBean> mDataBeans = null;
    //热门推荐
    public int mPage = 1;
    /**
     * The server-reported page count, set from each successful list response; it stays 0 until
     * then.
     */
    public int mTotalPages = 0;

    public ProductSourcePresenter(ProductSourceView view) {
        super(view);
    }

    @Override
    protected String createModel() {
        return null;
    }

    public void updateHotList(UpdateStatus status) {
        // The dialog is dismissed in both doOnNext and doOnError.
        mView.showDialog("");
        switch (status) {
            case REFRESH:
                mPage = 1;
                break;
            case LOAD_MORE:
                // Advanced before the request so the call asks for the next page, and error()
                // steps it back on failure; for example, page 2 becomes 3 and returns to 2.
                mPage++;
                break;
        }
        mApiService.obtainSourceHotList(mPage, Config.DEFAULT_COUNT)
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<SourceListEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        addRxJava(d);
                    }

                    @Override
                    public void doOnError(String msg, int code) {
                        mView.dismissDialog();
                        error(status);
                        ToastUtil.showShortToast(msg);
                    }

                    @Override
                    public void doOnNext(SourceListEntity entity) {
                        mView.dismissDialog();
                        // Code 0 means success. Any other code toasts the server message, steps a
                        // load-more page back and leaves the list as it is.
                        if (entity.getCode() == 0) {
                            // Stored before the view is called, because the view compares mPage
                            // against it to decide whether more pages remain.
                            mTotalPages = entity.getData().getTotalPages();
                            switch (status) {
                                case REFRESH:
                                    mView.refreshHotList(entity.getData().getContent());
                                    break;
                                case LOAD_MORE:
                                    mView.loadMoreHotList(entity.getData().getContent());
                                    break;
                            }
                        } else {
                            error(status);
                            ToastUtil.showShortToast(entity.getMsg());
                        }
                    }

                    @Override
                    public void doOnCompleted() {

                    }
                });
    }

    public void obtainZipNoChange() {
        // zip waits for one response from each call and pairs them, and if either call fails the
        // combined stream goes to doOnError.
        Observable.zip(bannerObservable(), classifyObservable(),
                (bannerEntity, classifyEntity) -> {
                    // Both codes must be 0; otherwise nothing is stored and false is emitted, so
                    // the view is not updated and no message is shown.
                    if (bannerEntity.getCode() == 0 && classifyEntity.getCode() == 0) {
                        mBanners = bannerEntity.getData();
                        mDataBeans = classifyEntity.getData();
                        return true;
                    }
                    return false;
                })
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        addRxJava(d);
                    }

                    @Override
                    public void doOnError(String msg, int code) {
                        ToastUtil.showShortToast(msg);
                    }

                    @Override
                    public void doOnNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.updateBannerAndClassify();
                        }
                    }

                    @Override
                    public void doOnCompleted() {

                    }
                });
    }

    public Observable<SourceClassifyEntity> classifyObservable() {
        return mApiService.obtainSourceClassify();
    }

    public Observable<SourceBannerEntity> bannerObservable() {
        return mApiService.obtainSourceBanner();
    }

    /**
     * Returns banner picture addresses in server order, or an empty list before the banners load
     * or when they did not load.
     */
    public List<String> splitBanner() {
        List<String> urls = new ArrayList<>();
        if (mBanners != null) {
            for (int i = 0; i < mBanners.size(); i++) {
                urls.add(mBanners.get(i).getPicUrl());
            }
        }
        return urls;
    }

    /**
     * After a failed page request: a load-more steps the page back and ends the footer, a
     * refresh ends the header.
     */
    private void error(UpdateStatus status) {
        if (status == UpdateStatus.LOAD_MORE) {
            mPage--;
            mView.cancelLoadMore();
        } else {
            mView.cancelRefresh();
        }
    }
}
