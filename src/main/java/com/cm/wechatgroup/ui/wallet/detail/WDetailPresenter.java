/*
 * Loads paged amount-change and diamond-change logs for a user and passes each page to the view.
 * Both loaders share mPage and mTotlePages, so only one log type should be in use at a time. A
 * refresh resets the page to 1, and a load-more advances it before the request. A response with
 * code 0 updates the total page count and sends the content to the view's update or load-more
 * method according to the status. A nonzero code or an error goes through error() and then shows a
 * short toast with the message.
 */
package com.cm.wechatgroup.ui.wallet.detail;

import com.cm.wechatgroup.Config;
import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.AmountChangeEntity;
import com.cm.wechatgroup.retrofit.entity.DiamondChangeEntity;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.utils.UpdateStatus;

import io.reactivex.disposables.Disposable;

public class WDetailPresenter extends BasePresenter<String,WDetailView> {

    /**
     * One API service instance is built with the presenter and reused for every page request.
     */
    private ApiService mApiService = new RetrofitClient().getApiService("https://api.example/wechat-group/");
    /**
     * mPage is the last requested page and starts at 1; a failed load-more steps it back.
     * mTotlePages stays 0 until a successful response sets it.
     */
    public int mPage = 1;
    public int mTotlePages = 0;

    public WDetailPresenter(WDetailView view) {
        super(view);
    }

    /**
     * No model is used, so the String model type stays null.
     */
    @Override
    protected String createModel() {
        return null;
    }

    /**
     * After pages 1 and 2 have loaded, mPage is 2. A load-more then requests page 3, and if that
     * fails error() sets mPage back to 2, so the next attempt asks for page 3 again.
     */
    public void obtainAmountLog(UpdateStatus status,int userId) {
        switch (status) {
            case REFRESH:
                mPage = 1;
                break;
            case LOAD_MORE:
                mPage++;
                break;
            // Any other status keeps the current page and requests it again. On success it calls
            // no view method, and on failure it is handled like a refresh.
            default:
                break;
        }
        // The page number is read here when the request is built. Config.DEFAULT_COUNT sets how
        // many records a page holds.
        mApiService.amountChangeLog(userId,mPage, Config.DEFAULT_COUNT).compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<AmountChangeEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable disposable) {
                        // Handing the subscription to the base presenter keeps it with the
                        // presenter's other tracked subscriptions.
                        addRxJava(disposable);
                    }

                    @Override
                    public void doOnError(String errorMsg, int code) {
                        // Ending the header or footer before the toast keeps the refresh UI from
                        // staying open.
                        error(status);
                        ToastUtil.showShortToast(errorMsg);
                    }

                    @Override
                    public void doOnNext(AmountChangeEntity amountChangeEntity) {
                        if (amountChangeEntity.getCode() == 0) {
                            // mTotlePages changes only here, so it stays 0 until the first
                            // successful response.
                            mTotlePages = amountChangeEntity.getData().getTotalPages();
                            switch (status) {
                                case REFRESH:
                                    mView.updateAmountLog(amountChangeEntity.getData().getContent());
                                    break;
                                case LOAD_MORE:
                                    mView.loadMoreAmountLog(amountChangeEntity.getData().getContent());
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            error(status);
                            ToastUtil.showShortToast(amountChangeEntity.getMsg());
                        }
                    }

                    @Override
                    public void doOnCompleted() {

                    }
                });
    }

    /**
     * Same flow as obtainAmountLog, but it calls the diamond-log endpoint and the diamond view
     * callbacks and shares the same mPage.
     */
    public void obtainDiamondLog(UpdateStatus status,int userId) {
        switch (status) {
            case REFRESH:
                mPage = 1;
                break;
            case LOAD_MORE:
                mPage++;
                break;
            default:
                break;
        }
        mApiService.diamondChangeLog(userId,mPage, Config.DEFAULT_COUNT).compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<DiamondChangeEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable disposable) {
                        addRxJava(disposable);
                    }

                    @Override
                    public void doOnError(String errorMsg, int code) {
                        error(status);
                        ToastUtil.showShortToast(errorMsg);
                    }

                    @Override
                    public void doOnNext(DiamondChangeEntity diamondChangeEntity) {
                        if (diamondChangeEntity.getCode() == 0) {
                            // Same counter as the amount log, so the last successful response of
                            // either kind decides when the list reports no more pages.
                            mTotlePages = diamondChangeEntity.getData().getTotalPages();
                            switch (status) {
                                case REFRESH:
                                    mView.updateDiamondLog(diamondChangeEntity.getData().getContent());
                                    break;
                                case LOAD_MORE:
                                    mView.loadMoreDiamondLog(diamondChangeEntity.getData().getContent());
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            error(status);
                            ToastUtil.showShortToast(diamondChangeEntity.getMsg());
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
        // Only a load-more moves the page back. A failed refresh leaves mPage at the 1 it was
        // already set to.
        if (status == UpdateStatus.LOAD_MORE) {
            mPage--;
            mView.cancelLoadMore();
        } else {
            mView.cancelRefresh();
        }
    }
}
