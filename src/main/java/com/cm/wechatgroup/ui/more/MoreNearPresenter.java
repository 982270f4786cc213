/*
 * Loads nearby-group pages for a city from the API for MoreNearActivity and keeps the paging state
 * it shares with that screen. moreList sets the page number from the UpdateStatus and requests
 * DEFAULT_COUNT items. On a code-0 response it saves the total page count, then sends the rows to
 * refreshList or loadMoreList. Nonzero codes and observer errors both go through error, which
 * rolls back a load-more page and ends the view's header or footer.
 */
package com.cm.wechatgroup.ui.more;

import com.cm.wechatgroup.Config;
import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.MoreNearEntity;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.utils.UpdateStatus;

import io.reactivex.disposables.Disposable;

public class MoreNearPresenter extends BasePresenter<String, MoreNearView> {
    private ApiService mApiService;
    /**
     * Page last requested. The activity reads it to decide when to stop load-more.
     */
    public int mPage = 1;
    /**
     * Total pages from the last code-0 response. It stays 0 until one arrives.
     */
    public int mTotalPage = 0;

    public MoreNearPresenter(MoreNearView view) {
        super(view);
        mApiService = new RetrofitClient().getApiService("https://api.example/wechat-group/");
    }

    @Override
    protected String createModel() {
        return null;
    }

    public void moreList(UpdateStatus status, String city) {
        // The counter changes before the request: a refresh resets it to 1, a load-more advances
        // it, and error steps it back if the request fails.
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
        mApiService
                .queryMoreList(mPage, Config.DEFAULT_COUNT, city, "", "")
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<MoreNearEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        addRxJava(d);
                    }

                    @Override
                    public void doOnNext(MoreNearEntity moreNearEntity) {
                        // Only code 0 counts as success. Any other code shows the server message
                        // and only ends the view's refresh or load-more.
                        if (moreNearEntity.getCode() == 0) {
                            // Saved before calling the view, so the view's last-page check uses
                            // this response's total.
                            mTotalPage = moreNearEntity.getData().getTotalPages();
                            // status is captured from the call, so each response goes to the
                            // callback that matches the request that made it.
                            switch (status) {
                                case REFRESH:
                                    mView.refreshList(moreNearEntity.getData().getContent());
                                    break;
                                case LOAD_MORE:
                                    mView.loadMoreList(moreNearEntity.getData().getContent());
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            error(status);
                            ToastUtil.showShortToast(moreNearEntity.getMsg());
                        }
                    }

                    @Override
                    public void doOnError(String message, int code) {
                        // Failures reported by BaseObserver are handled like a nonzero code: the
                        // page counter and the view state are reset, then the message is shown.
                        error(status);
                        ToastUtil.showShortToast(message);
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
            // For example, a failed request for page 3 returns mPage to 2, so the next load-more
            // asks for page 3 again.
            mPage--;
            mView.cancelLoadMore();
        } else {
            mView.cancelRefresh();
        }
    }
}
