/*
 * Fetches one type's groups page by page and hands each page to GroupRetrievalView. getTypeDatas
 * sets mPage from the UpdateStatus, requests that page, records the server's total page count on
 * success, and then calls either refresh or loadMore. On failure it closes the matching spinner
 * and, for load-more, takes the page number back. The activity reads mPage and mTotalPage to
 * decide whether load-more is allowed.
 */
package com.cm.wechatgroup.f.retrieval.g;

import com.cm.wechatgroup.Config;
import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.TypeGroupEntity;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.utils.UpdateStatus;

import io.reactivex.disposables.Disposable;

public class GroupRetrievalPresenter extends BasePresenter<String, GroupRetrievalView> {
    private ApiService mApiService = new RetrofitClient().getApiService("https://api.groupapp.example/wechat-group/");
    /**
     * Pages start at 1; mTotalPage stays 0 until the first successful response sets it.
     */
    public int mPage = 1;//当前的页数
    public int mTotalPage = 0;

    public GroupRetrievalPresenter(GroupRetrievalView view) {
        super(view);
    }

    @Override
    protected String createModel() {
        return null;
    }

    public void getTypeDatas(UpdateStatus status, String typeCode) {


        // REFRESH always restarts at page 1, while LOAD_MORE asks for the next page before the
        // request goes out.
        switch (status) {
            case REFRESH:
                mPage = 1;
                break;
            case LOAD_MORE:
                mPage = mPage + 1;
                break;
        }
        // Config.DEFAULT_COUNT sets how many items the server returns per page.
        mApiService.queryGroupsByType(typeCode, mPage, Config.DEFAULT_COUNT)
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<TypeGroupEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable disposable) {
                        addRxJava(disposable);
                    }

                    @Override
                    public void doOnError(String message, int errorCode) {
                        ToastUtil.showShortToast(message);
                        error(status);
                    }

                    @Override
                    public void doOnNext(TypeGroupEntity typeGroupEntity) {
                        if (typeGroupEntity.getCode() == 0) {
                            // The total is updated before success runs, so the view's last-page
                            // checks see the new value.
                            mTotalPage = typeGroupEntity.getData().getTotalPages();
                            success(status, typeGroupEntity);
                        } else {
                            // A nonzero code is handled like a network error, so the spinner
                            // closes and the load-more page is rolled back.
                            error(status);
                            ToastUtil.showShortToast(typeGroupEntity.getMsg());
                        }
                    }

                    @Override
                    public void doOnCompleted() {

                    }
                });

    }

    private void error(UpdateStatus status) {
        switch (status) {
            case REFRESH:
                mView.cancelRefresh();
                break;
            case LOAD_MORE:
                // Undoes the increment made in getTypeDatas; for example, a load-more from page 2
                // tries page 3, and if that fails mPage goes back to 2, so the next attempt asks
                // for page 3 again.
                mPage = mPage - 1;
                mView.cancelLoadMore();
                break;
        }
    }

    private void success(UpdateStatus status, TypeGroupEntity data) {
        switch (status) {
            case REFRESH:
                mView.refresh(data.getData().getContent());
                break;
            case LOAD_MORE:
                mView.loadMore(data.getData().getContent());
                break;
        }
    }

    public int getPage() {
        return mPage;
    }

    public int getTotalPage() {
        return mTotalPage;
    }
}
