package com.cm.wechatgroup.ui.mp.list;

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

/**
 * Holds the paging state MPListActivity reads. mPage is the last page requested (a failed load-more
 * steps it back), and mTotalPages is the count from the last reply with code 0.
 */
public class MPListPresenter extends BasePresenter<String, MPListView> {
    private ApiService mApiService = new RetrofitClient().getApiService("https://api.service.example/wechat-group/");
    public int mPage = 1;
    public int mTotalPages = 0;

    public MPListPresenter(MPListView view) {
        super(view);
    }

    @Override
    protected String createModel() {
        return null;
    }

    public void queryList(UpdateStatus status, String thirdCode) {
        switch (status) {
            case REFRESH: {
                // Pages are 1-based, and a refresh always starts again at page 1.
                mPage = 1;
                break;
            }
            case LOAD_MORE: {
                // Advanced before the request is sent, and stepped back if the request fails.
                mPage++;
                break;
            }
        }

        mApiService.queryMiniPList(mPage, Config.DEFAULT_COUNT, "", thirdCode, "")
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<MiniPListEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        // Registered with the presenter so the request is disposed along with it.
                        addRxJava(d);
                    }

                    @Override
                    public void doOnError(String msg, int code) {
                        error(status);
                        ToastUtil.showShortToast(msg);
                    }

                    @Override
                    public void doOnNext(MiniPListEntity data) {
                        // Code 0 marks success. Any other code shows the server message and
                        // leaves the list untouched.
                        if (data.getCode() == 0) {
                            // Stored before the view callback, because the view compares mPage
                            // against it.
                            mTotalPages = data.getData().getTotalPages();

                            // status is the value captured when the request was made, so each
                            // reply goes to the matching view method.
                            switch (status) {
                                case REFRESH: {
                                    mView.refreshList(data.getData().getContent());
                                    break;
                                }
                                case LOAD_MORE: {
                                    mView.loadMoreList(data.getData().getContent());
                                    break;
                                }
                            }
                        } else {
                            error(status);
                            ToastUtil.showShortToast(data.getMsg());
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
            mPage--;
            mView.cancelLoadMore();
        } else {
            mView.cancelRefresh();
        }
    }
}
