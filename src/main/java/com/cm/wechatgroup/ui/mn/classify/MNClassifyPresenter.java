/*
 * Requests pages of official accounts for the given second, third and order codes and forwards the
 * results to MNClassifyView. The activity reads mPage and mTotalPages in refreshData and loadMore
 * to decide whether more pages exist. A refresh resets mPage to 1, and a load-more advances it
 * before the request. A failed request steps mPage back, so the next attempt asks for the same
 * page again.
 */
package com.cm.wechatgroup.ui.mn.classify;

import com.cm.wechatgroup.Config;
import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.MNListEntity;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.utils.UpdateStatus;

import io.reactivex.disposables.Disposable;

/**
 * 获取公众号列表
 */
public class MNClassifyPresenter extends BasePresenter<String, MNClassifyView> {

    private ApiService mApiService;
    /**
     * Pages are numbered from 1.
     */
    public int mPage = 1;
    /**
     * Stays 0 until the first successful response.
     */
    public int mTotalPages = 0;

    public MNClassifyPresenter(MNClassifyView view) {
        super(view);
        mApiService = new RetrofitClient().getApiService("https://api.example/wechat-group/");
    }

    public void queryMnLists(UpdateStatus updateStatus, String secondCode, String thirdCode,String orderType) {
        switch (updateStatus) {
            case REFRESH:
                mPage = 1;
                break;
            case LOAD_MORE:
                // The page is advanced before the request is sent, for example from 2 to 3. If the
                // request fails, error moves it back to 2.
                mPage++;
                break;
        }

        // Each request asks for Config.DEFAULT_COUNT items of page mPage with the three filter
        // codes.
        mApiService.queryMNLists(mPage, Config.DEFAULT_COUNT, secondCode, thirdCode,orderType)
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<MNListEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        addRxJava(d);
                    }

                    @Override
                    public void doOnError(String msg, int code) {
                        // On a failed request, error first ends the matching header or footer and
                        // restores the page; then the message is shown.
                        error(updateStatus);
                        ToastUtil.showShortToast(msg);
                    }

                    @Override
                    public void doOnNext(MNListEntity mnListEntity) {
                        // Only code 0 updates the list. Any other code shows the server message
                        // and only ends the view's refresh or load-more.
                        if (mnListEntity.getCode() == 0) {
                            // mTotalPages is updated before the view callback, so refreshData and
                            // loadMore compare mPage against the new total.
                            mTotalPages = mnListEntity.getData().getTotalPages();
                            switch (updateStatus) {
                                case REFRESH:
                                    mView.refreshData(mnListEntity.getData().getContent());
                                    break;
                                case LOAD_MORE:
                                    mView.loadMore(mnListEntity.getData().getContent());
                                    break;
                            }
                        } else {
                            error(updateStatus);
                            ToastUtil.showShortToast(mnListEntity.getMsg());
                        }
                    }

                    @Override
                    public void doOnCompleted() {

                    }
                });
    }


    @Override
    protected String createModel() {
        // This presenter uses no model object.
        return null;
    }

    /**
     * After a failed page request: a load-more steps the page back and ends the footer, a
     * refresh ends the header.
     */
    private void error(UpdateStatus status) {
        if (status == UpdateStatus.LOAD_MORE) {
            // Example: a load-more moved mPage from 2 to 3 and failed; mPage returns to 2, so the
            // next pull asks for page 3 again.
            mPage--;
            mView.cancelLoadMore();
        } else {
            mView.cancelRefresh();
        }
    }
}
