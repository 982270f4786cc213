/*
 * Fetches the user's released or collected entries page by page from the API and cancels
 * collections, reporting to SelfInfoView on the main thread through RxSchedulerHelper.io_main.
 * mPage is the page being requested and mTotalPage the last page count the server reported; both
 * are public and the activity reads them to decide whether more pages remain. A refresh resets
 * mPage to 1, a load-more raises it before the request, and error() steps it back on failure so
 * the next attempt asks for the same page. Each subscription is handed to addRxJava.
 */
package com.cm.wechatgroup.ui.self;

import com.cm.wechatgroup.Config;
import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.GeneralEntity;
import com.cm.wechatgroup.retrofit.entity.InfoEntity;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.utils.UpdateStatus;

import io.reactivex.disposables.Disposable;

public class SelfInfoPresenter extends BasePresenter<String, SelfInfoView> {
    private ApiService mApiService;
    /**
     * Set before each request, so while a request runs it already names the page being fetched.
     */
    public int mPage = 1;
    /**
     * Stays 0 until the first successful response.
     */
    public int mTotalPage = 0;

    public SelfInfoPresenter(SelfInfoView view) {
        super(view);
        mApiService = new RetrofitClient().getApiService("https://api.example/service/");
    }

    @Override
    protected String createModel() {
        return null;
    }

    /**
     * Dispatches on the same type string as the activity: "release" goes to the release endpoint
     * and any other value to the collection endpoint; both update the same mPage and mTotalPage.
     */
    public void obtainInfo(String type, UpdateStatus status, int id) {
        if (type.equals("release")) {
            obtainReleaseInfo(status, id);
        } else {
            obtainCollectedInfo(status, id);
        }
    }

    /**
     * 获取发布
     */
    private void obtainReleaseInfo(UpdateStatus status, int id) {
        // Example: on page 2, LOAD_MORE makes mPage 3 before the call; if the call fails, error()
        // puts it back to 2.
        switch (status) {
            case REFRESH:
                mPage = 1;
                break;
            case LOAD_MORE:
                mPage = mPage + 1;
                break;
        }

        // Asks for page mPage with Config.DEFAULT_COUNT entries per page.
        mApiService.obtainSelfReleaseInfo(id, mPage, Config.DEFAULT_COUNT)
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<InfoEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        addRxJava(d);
                    }

                    @Override
                    public void doOnError(String msg, int errorCode) {
                        error(status);
                        ToastUtil.showShortToast(msg);
                    }

                    @Override
                    public void doOnNext(InfoEntity infoEntity) {
                        // Code 0 is success, and mTotalPage is updated before the view callback so
                        // the view compares against the new count. Any other code is handled like
                        // a network error, including the page step-back.
                        if (infoEntity.getCode() == 0) {
                            mTotalPage = infoEntity.getData().getTotalPages();
                            switch (status) {
                                case REFRESH:
                                    mView.updateInfo(infoEntity.getData().getContent());
                                    break;
                                case LOAD_MORE:
                                    mView.loadMoreInfo(infoEntity.getData().getContent());
                                    break;
                            }
                        } else {
                            error(status);
                            ToastUtil.showShortToast(infoEntity.getMsg());
                        }
                    }

                    @Override
                    public void doOnCompleted() {

                    }
                });
    }

    /**
     * 获取收藏
     */
    private void obtainCollectedInfo(UpdateStatus status, int id) {
        // Same paging steps as obtainReleaseInfo; the two methods differ only in the endpoint
        // called.
        switch (status) {
            case REFRESH:
                mPage = 1;
                break;
            case LOAD_MORE:
                mPage = mPage + 1;
                break;
        }

        mApiService.obtainSelfCollectedInfo(id, mPage, Config.DEFAULT_COUNT)
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<InfoEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        addRxJava(d);
                    }

                    @Override
                    public void doOnError(String msg, int errorCode) {
                        error(status);
                        ToastUtil.showShortToast(msg);
                    }

                    @Override
                    public void doOnNext(InfoEntity infoEntity) {
                        if (infoEntity.getCode() == 0) {
                            mTotalPage = infoEntity.getData().getTotalPages();
                            switch (status) {
                                case REFRESH:
                                    mView.updateInfo(infoEntity.getData().getContent());
                                    break;
                                case LOAD_MORE:
                                    mView.loadMoreInfo(infoEntity.getData().getContent());
                                    break;
                            }
                        } else {
                            error(status);
                            ToastUtil.showShortToast(infoEntity.getMsg());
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
        if (status == UpdateStatus.LOAD_MORE) {
            // The guard keeps mPage at 1 or above.
            if (mPage > 1) {
                mPage = mPage - 1;
            }
            mView.cancelLoadMore();
        } else {
            mView.cancelRefresh();
        }
    }

    /**
     * 取消收藏
     */
    public void cancelCollected(int userId, int contentId) {
        // The id is passed back, so the view removes the same row after the server confirms.
        mApiService.cancelCollected(userId, contentId)
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<GeneralEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        addRxJava(d);
                    }

                    @Override
                    public void doOnError(String msg, int errorCode) {
                        // On a network failure the row stays and only a toast is shown.
                        ToastUtil.showShortToast("取消收藏失败");
                    }

                    @Override
                    public void doOnNext(GeneralEntity bean) {
                        // Only code 0 removes the row, through cancelSuccess with the same id that
                        // was sent; other codes show the server's message.
                        if (bean.getCode() == 0) {
                            ToastUtil.showShortToast("取消收藏成功");
                            mView.cancelSuccess(contentId);
                        } else {
                            ToastUtil.showShortToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void doOnCompleted() {

                    }
                });
    }
}
