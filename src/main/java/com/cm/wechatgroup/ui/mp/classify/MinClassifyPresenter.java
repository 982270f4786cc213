/*
 * Loads pages of the mini-program list for a second code, third code and order type. It keeps the
 * page number and the total page count, which the activity reads to set its load-more footer.
 * queryMiniList sets the page before sending the request, runs it through io_main, and passes
 * results back through the view callbacks. A failed request, or a response with a nonzero code,
 * goes through error, which rolls back a load-more page. Subscriptions are handed to the base
 * presenter through addRxJava.
 */
package com.cm.wechatgroup.ui.mp.classify;

import com.cm.wechatgroup.Config;
import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.MiniPListEntity;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.utils.UpdateStatus;

import io.reactivex.disposables.Disposable;

public class MinClassifyPresenter extends BasePresenter<String, MinClassifyView> {

    private ApiService mApiService = new RetrofitClient().getApiService("https://api.example/wechat-group/");
    /**
     * One-based number of the page last requested, set before the request is sent and stepped back
     * when a load-more request fails.
     */
    public int mPage = 1;
    /**
     * Total page count from the last successful response. It stays 0 until one arrives.
     */
    public int mTotalPages = 0;

    public MinClassifyPresenter(MinClassifyView minClassifyView) {
        super(minClassifyView);
    }

    public void queryMiniList(UpdateStatus updateStatus, String secondCode, String thirdCode, String orderType) {
        // For example, a refresh sets mPage to 1 and a following load-more raises it to 2. If that
        // request fails, error brings it back to 1 so the same page is asked for again.
        switch (updateStatus) {
            case REFRESH:
                mPage = 1;
                break;
            case LOAD_MORE:
                mPage++;
                break;
        }

        // Each request asks for Config.DEFAULT_COUNT items for the current page.
        mApiService.queryMiniPList(mPage, Config.DEFAULT_COUNT, secondCode, thirdCode, orderType).compose(RxSchedulerHelper.io_main()).subscribe(new BaseObserver<MiniPListEntity>() {

            @Override
            public void doOnSubscribe(Disposable d) {
                // Registers the subscription with the base presenter through addRxJava.
                addRxJava(d);
            }

            @Override
            public void doOnError(String errorMsg, int errorCode) {
                error(updateStatus);
                ToastUtil.showShortToast(errorMsg);
            }

            @Override
            public void doOnNext(MiniPListEntity miniPListEntity) {
                // Code 0 marks success. Any other code shows the server message and leaves
                // the list and mTotalPages unchanged.
                if (miniPListEntity.getCode() == 0) {
                    mTotalPages = miniPListEntity.getData().getTotalPages();
                    switch (updateStatus) {
                        case REFRESH:
                            mView.refreshData(miniPListEntity.getData().getContent());
                            break;
                        case LOAD_MORE:
                            mView.loadMore(miniPListEntity.getData().getContent());
                            break;
                    }
                } else {
                    error(updateStatus);
                    ToastUtil.showShortToast(miniPListEntity.getMsg());
                }
            }

            @Override
            public void doOnCompleted() {

            }
        });
    }

    @Override
    protected String createModel() {
        return null;
    }

    /**
     * After a failed page request: a load-more steps the page back and ends the footer, a
     * refresh ends the header.
     */
    private void error(UpdateStatus status) {
        // Only load-more changed mPage, so only that case is rolled back. A failed refresh keeps
        // mPage at 1.
        if (status == UpdateStatus.LOAD_MORE) {
            mPage--;
            mView.cancelLoadMore();
        } else {
            mView.cancelRefresh();
        }
    }
}
