/*
 * Loads public-account pages from the API for MNListActivity and keeps the paging state it shares
 * with that screen. queryMnLists picks the page number from the UpdateStatus and requests
 * DEFAULT_COUNT items for the given code. On a code-0 response it stores the total page count,
 * then passes the rows to refreshData or loadMore. Any failure goes through error, which restores
 * the page counter and tells the view to stop its header or footer.
 */
package com.cm.wechatgroup.ui.mn.list;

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

public class MNListPresenter extends BasePresenter<String, MNListView> {
    private ApiService mApiService;
    //请求页数
    public int mPage = 1;
    /**
     * Total pages from the last successful response. It stays 0 until one arrives.
     */
    public int mTotalPages = 0;

    public MNListPresenter(MNListView view) {
        super(view);
        mApiService = new RetrofitClient().getApiService("https://api.example/wechat-group/");
    }

    @Override
    protected String createModel() {
        return null;
    }

    public void queryMnLists(UpdateStatus status, String code) {
        // Example: a refresh asks for page 1, then two load-mores ask for pages 2 and 3. The
        // counter moves before the request so that error can undo it.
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
        // The code goes in the fourth argument, and the other two filter arguments are left empty.
        mApiService
                .queryMNLists(mPage, Config.DEFAULT_COUNT, "", code, "")
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<MNListEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        addRxJava(d);
                    }

                    @Override
                    public void doOnNext(MNListEntity mnListEntity) {
                        // Only code 0 counts as success. Any other code shows the server message
                        // and only ends the view's refresh or load-more.
                        if (mnListEntity.getCode() == 0) {
                            // Stored before the view call, so the view's last-page check uses this
                            // response's total.
                            mTotalPages = mnListEntity.getData().getTotalPages();

                            switch (status) {
                                case REFRESH:
                                    mView.refreshData(mnListEntity.getData().getContent());
                                    break;
                                case LOAD_MORE:
                                    mView.loadMore(mnListEntity.getData().getContent());
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            error(status);
                            ToastUtil.showShortToast(mnListEntity.getMsg());
                        }
                    }

                    @Override
                    public void doOnError(String message, int code) {
                        // Failures reported by BaseObserver are handled like a nonzero code: the
                        // counter and the view are reset, then the message is shown.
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
            // Undoes the increment so the next load-more asks for the same page again. For
            // example, a failed page 3 leaves mPage at 2.
            mPage--;
            mView.cancelLoadMore();
        } else {
            mView.cancelRefresh();
        }
    }
}
