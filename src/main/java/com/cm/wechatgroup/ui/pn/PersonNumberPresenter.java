/*
 * Loads person accounts in pages of 50 and the full category list for PersonNumberView.
 * queryPersonList changes mPage, sends the filtered request and, on success, updates totalPages
 * before handing the content to the view. The activity reads mPage and totalPages directly to
 * decide whether more pages exist. Failed page requests go through error, which stops the right
 * indicator.
 */
package com.cm.wechatgroup.ui.pn;

import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.AllClassifyAllEntity;
import com.cm.wechatgroup.retrofit.entity.PersonListEntity;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.utils.UpdateStatus;

import io.reactivex.disposables.Disposable;

public class PersonNumberPresenter extends BasePresenter<String, PersonNumberView> {
    /**
     * Each presenter builds its own ApiService for a fixed base address.
     */
    private ApiService mApiService = new RetrofitClient().getApiService("https://api.example/wechat-group/");
    /**
     * Page number of the last request, counted from 1.
     */
    public int mPage = 1;
    /**
     * Stays 0 until the first successful page.
     */
    public int totalPages = 0;
    public PersonNumberPresenter(PersonNumberView view) {
        super(view);
    }

    /**
     * 查询个人号
     * @param update
     * @param city
     * @param secondType
     * @param thirdType
     * @param orderType
     */
    public void queryPersonList(UpdateStatus update, String city, String secondType, String thirdType, String orderType){
        // mPage changes before the request is sent: a refresh restarts at 1 and a load-more moves
        // on by one, for example 2 to 3. A failed load-more moves it back by one.
        switch (update) {
            case REFRESH:
                mPage = 1;
                break;
            case LOAD_MORE:
                mPage += 1;
                break;
        }

        // The page size is fixed at 50, and the filter strings are sent as given.
        mApiService.queryPersonData(mPage,50,city,secondType,thirdType,orderType)
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<PersonListEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        addRxJava(d);
                    }

                    @Override
                    public void doOnNext(PersonListEntity data) {
                        // Code 0 means success. Any other code shows the server message, and
                        // the view only ends its refresh or load-more.
                        if (data.getCode() == 0){
                            // totalPages is set before the view callback so that the view's mPage
                            // >= totalPages check sees the new count.
                            totalPages = data.getData().getTotalPages();
                            switch (update) {
                                case REFRESH:
                                    mView.refreshPersonList(data.getData().getContent());
                                    break;
                                case LOAD_MORE:
                                    mView.loadMorePersonList(data.getData().getContent());
                                    break;
                            }
                        }else {
                            error(update);
                            ToastUtil.showShortToast(data.getMsg());
                        }
                    }

                    @Override
                    public void doOnCompleted() {

                    }

                    @Override
                    public void doOnError(String s, int errorCode) {
                        // Network and other failures take the same path as a non-zero code, but
                        // without a toast.
                        error(update);
                    }
                });
    }

    /**
     * 查询所有分类
     */
    public void allClassify(){
        // On a failure nothing reaches the view, so updateClassify and the menu setup it performs
        // do not run.
        mApiService.allPersonClassifyData()
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<AllClassifyAllEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        addRxJava(d);
                    }

                    @Override
                    public void doOnNext(AllClassifyAllEntity data) {
                        // Code 0 passes the category list to the view; any other code only shows
                        // the server message.
                        if (data.getCode() == 0){
                            mView.updateClassify(data.getData());
                        }else
                            ToastUtil.showShortToast(data.getMsg());
                    }

                    @Override
                    public void doOnCompleted() {

                    }

                    @Override
                    public void doOnError(String s, int errorCode) {

                    }
                });
    }

    @Override
    protected String createModel() {
        // No model object is made; requests go straight through mApiService.
        return null;
    }

    /**
     * After a failed page request: a load-more steps the page back and ends the footer, a
     * refresh ends the header.
     */
    private void error(UpdateStatus status) {
        // Any status other than LOAD_MORE, such as REFRESH, ends the header and leaves mPage
        // unchanged.
        if (status == UpdateStatus.LOAD_MORE) {
            mPage -= 1;
            mView.cancelLoadMore();
        } else {
            mView.cancelRefresh();
        }
    }
}
