/*
 * Fetches paged search results for a category and keyword and passes them to the view. The page
 * counter and the total page count are public fields, and the activity reads them after each
 * result to decide whether more pages remain. A refresh resets the page to 1 and hands the rows to
 * refreshData; a load-more advances the page and hands the rows to updateData. Server codes other
 * than 0 and transport errors both go through error.
 */
package com.cm.wechatgroup.ui.search.classify;

import com.cm.wechatgroup.Config;
import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.QueryListEntity;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.utils.UpdateStatus;

import io.reactivex.disposables.Disposable;

public class SearchClassifyPresenter extends BasePresenter<String, SearchClassifyView> {

    /**
     * Each presenter builds its own ApiService from a new RetrofitClient.
     */
    private ApiService mApiService = new RetrofitClient().getApiService("https://api.example/wechat-group/");
    /**
     * 1-based number of the last page requested; mTotalPage stays 0 until the first successful
     * response.
     */
    public int mPage       = 1;
    public int mTotalPage = 0;

    public SearchClassifyPresenter(SearchClassifyView iView) {
        super(iView);
    }

    @Override
    protected String createModel() {
        // No model object is kept; requests go to the ApiService directly.
        return null;
    }

    /**
     * mPage changes before the request goes out. Example: a load-more from page 2 sends page 3.
     * Any other status keeps the page, and its result reaches neither view method.
     */
    public void query(UpdateStatus status, String category, String keyword) {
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
        // Config.DEFAULT_COUNT sets the number of rows asked for per page.
        mApiService.queryList(category, keyword, mPage, Config.DEFAULT_COUNT)
                   .compose(RxSchedulerHelper.io_main())
                   .subscribe(new BaseObserver<QueryListEntity>() {
                       @Override
                       public void doOnSubscribe(Disposable disposable) {
                           // The request subscription goes to addRxJava, alongside the activity's
                           // click subscriptions.
                           addRxJava(disposable);
                       }

                       @Override
                       public void doOnNext(QueryListEntity entity) {
                           if (entity.getCode() == 0) {
                               // The total is stored before the view is called because both view
                               // methods compare mPage against it. Example: a total of 4 and a
                               // load-more of page 4 make updateData mark no more data.
                               mTotalPage = entity.getData()
                                                  .getTotalPages();
                               switch (status) {
                                   case REFRESH:
                                       mView.refreshData(entity.getData()
                                                               .getContent());
                                       break;
                                   case LOAD_MORE:
                                       mView.updateData(entity.getData()
                                                              .getContent());
                                       break;
                                   default:
                                       break;
                               }
                           } else {
                               // A non-zero server code is handled like a failure: the page step
                               // is undone or the header closed, then the server's message is
                               // shown.
                               error(status);
                               ToastUtil.showShortToast(entity.getMsg());
                           }
                       }

                       @Override
                       public void doOnError(String msg, int code) {
                           // Errors show a toast and leave the list as it is; a failed load-more
                           // steps mPage back so the same page is requested again.
                           error(status);
                           ToastUtil.showShortToast(msg);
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
            // Example: a load-more raised mPage from 2 to 3; a failure puts it back to 2, so the
            // next load-more asks for 3 again.
            mPage--;
            mView.cancelLoadMore();
        } else {
            mView.cancelRefresh();
        }
    }
}
