/*
 * Loads the category list and the paged source list for SourceClassifyView, keeping the paging
 * state that the view reads. querySourceList sets mPage according to the status before sending,
 * stores mTotalPages from each successful reply, and routes the content to updateSourceList or
 * loadMoreSourceList. A reply whose code is not 0, or a failed request, ends the matching header
 * or footer and shows a toast. classify stores the category response and then asks the view to
 * build its menu.
 */
package com.cm.wechatgroup.ui.ps.classify;

import com.cm.wechatgroup.Config;
import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.SourceClassifyEntity;
import com.cm.wechatgroup.retrofit.entity.SourceListEntity;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.utils.UpdateStatus;

import io.reactivex.disposables.Disposable;

public class SourceClassifyPresenter extends BasePresenter<String, SourceClassifyView> {

    private ApiService mApiService = new RetrofitClient().getApiService("https://api.example/wechat-group/");

    public SourceClassifyEntity mSourceClassifyEntity;

    /**
     * Page currently shown, starting at 1. The activity compares it with mTotalPages to decide
     * whether more pages exist.
     */
    public int mPage = 1;

    /**
     * Total pages reported by the last successful reply. It stays 0 until then.
     */
    public int mTotalPages = 0;


    public SourceClassifyPresenter(SourceClassifyView view) {
        super(view);
    }


    public void querySourceList(UpdateStatus status, String cityName, String thirdType, String orderType) {

        switch (status) {
            case REFRESH:
                // A refresh always restarts at page 1.
                mPage = 1;
                break;

            case LOAD_MORE:
                // Load-more requests the next page at once. error() undoes this step if the
                // request fails, so a retry asks for the same page.
                mPage++;
                break;
        }

        mApiService.querySourceList(mPage, Config.DEFAULT_COUNT, cityName, thirdType, orderType)
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<SourceListEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        // The subscription is handed to addRxJava from BasePresenter.
                        addRxJava(d);
                    }

                    @Override
                    public void doOnError(String errMsg, int code) {
                        error(status);
                        ToastUtil.showShortToast(errMsg);
                    }

                    @Override
                    public void doOnNext(SourceListEntity sourceListEntity) {
                        if (sourceListEntity.getCode() == 0) {

                            // The total is stored before the view is called, because both view
                            // methods read mTotalPages straight away.
                            mTotalPages = sourceListEntity.getData().getTotalPages();

                            switch (status) {
                                case REFRESH:
                                    mView.updateSourceList(sourceListEntity.getData().getContent());
                                    break;

                                case LOAD_MORE:
                                    mView.loadMoreSourceList(sourceListEntity.getData().getContent());
                                    break;
                            }
                        } else {
                            // A reply with a non-zero code is handled like a failed request, and
                            // the server's message is shown.
                            error(status);
                            ToastUtil.showShortToast(sourceListEntity.getMsg());
                        }
                    }

                    @Override
                    public void doOnCompleted() {

                    }
                });
    }

    public void classify() {
        mApiService.obtainSourceClassify()
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<SourceClassifyEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        addRxJava(d);
                    }

                    @Override
                    public void doOnError(String errMsg, int code) {
                        ToastUtil.showShortToast(errMsg);
                    }

                    @Override
                    public void doOnNext(SourceClassifyEntity sourceClassifyEntity) {
                        if (sourceClassifyEntity.getCode() == 0) {
                            //初始化下拉框
                            mSourceClassifyEntity = sourceClassifyEntity;
                            mView.initDropDownView();
                        } else {
                            ToastUtil.showShortToast(sourceClassifyEntity.getMsg());
                        }
                    }

                    @Override
                    public void doOnCompleted() {

                    }
                });
    }

    @Override
    protected String createModel() {
        // No model object is created for this presenter.
        return null;
    }

    /**
     * After a failed page request: a load-more steps the page back and ends the footer, a
     * refresh ends the header.
     */
    private void error(UpdateStatus status) {
        if (status == UpdateStatus.LOAD_MORE) {
            // Steps the page back. For example, a failed request for page 3 leaves mPage at 2, so
            // the next load-more asks for page 3 again.
            mPage--;
            mView.cancelLoadMore();
        } else {
            mView.cancelRefresh();
        }
    }
}
