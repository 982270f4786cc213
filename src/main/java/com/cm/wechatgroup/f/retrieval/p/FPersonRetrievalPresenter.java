/*
 * Loads the type list and the paged person list for the retrieval screens and pushes results back
 * through FPersonRetrievalView. getAllType fills mPersonTypes and calls initTab. getPersonData
 * moves mPage and fetches one page for a type; then success or error updates mPersonList and tells
 * the view which indicator to stop. The views read mPage and mTotalPage to decide when load-more
 * has no pages left. Each request shows a dialog that both the error callback and the next
 * callback dismiss.
 */
package com.cm.wechatgroup.f.retrieval.p;

import com.cm.wechatgroup.Config;
import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.PersonTypeEntity;
import com.cm.wechatgroup.retrofit.entity.VPersonListEntity;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.utils.UpdateStatus;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FPersonRetrievalPresenter extends BasePresenter<String, FPersonRetrievalView> {


    /**
     * Every request here goes through this service.
     */
    public ApiService mApiService = new RetrofitClient().getApiService("https://api.example/wechat-group/");

    /**
     * Handed to the adapter by the views, so it is only cleared and refilled in place, never
     * reassigned.
     */
    private List<VPersonListEntity.DataBean.ContentBean> mPersonList = new ArrayList<>();

    /**
     * Public so the views read it directly; replaced wholesale by each successful type response.
     */
    public List<PersonTypeEntity.DataBean> mPersonTypes = new ArrayList<>();
    private List<PersonTypeEntity.DataBean> mLocalData = new ArrayList<>();

    /**
     * One-based page last requested; LOAD_MORE raises it before the call and error lowers it
     * again.
     */
    private int mPage = 1;
    /**
     * Zero until a list response arrives, so load-more stops at once before then.
     */
    private int mTotalPage = 0;

    public FPersonRetrievalPresenter(FPersonRetrievalView view) {
        super(view);
    }

    public void getAllType() {
        mView.showDialog("");
        mApiService.personType()
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<PersonTypeEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        addRxJava(d);
                    }

                    @Override
                    public void doOnError(String msg, int code) {
                        mView.dismissDialog();
                        ToastUtil.showShortToast(msg);
                    }

                    @Override
                    public void doOnNext(PersonTypeEntity entity) {
                        mView.dismissDialog();
                        // Code 0 marks success; any other code shows the server message and builds
                        // no tabs.
                        if (entity.getCode() == 0) {
                            mPersonTypes = entity.getData();
                            mView.initTab();
                        } else {
                            ToastUtil.showShortToast(entity.getMsg());
                        }
                    }

                    @Override
                    public void doOnCompleted() {

                    }
                });
    }

    public void getPersonData(UpdateStatus status, String typeCode) {
        mView.showDialog("");
        switch (status) {
            case LOAD_MORE:
                // Example: with page 2 shown, load-more requests page 3; if that fails, error sets
                // mPage back to 2.
                mPage++;
                break;
            case REFRESH:
                // A refresh always starts over from page 1.
                mPage = 1;
                break;
        }

        mApiService.queryPersonDataV(mPage, Config.DEFAULT_COUNT, typeCode)
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<VPersonListEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        addRxJava(d);
                    }

                    @Override
                    public void doOnError(String msg, int code) {
                        mView.dismissDialog();
                        ToastUtil.showShortToast(msg);
                        error(status);
                    }

                    @Override
                    public void doOnNext(VPersonListEntity entity) {
                        mView.dismissDialog();
                        if (entity.getCode() == 0) {
                            // The total is taken from each successful page, so it follows the
                            // server as the list grows or shrinks.
                            mTotalPage = entity.getData().getTotalPages();
                            success(status, entity);
                        } else {
                            ToastUtil.showShortToast(entity.getMsg());
                            error(status);
                        }
                    }

                    @Override
                    public void doOnCompleted() {

                    }
                });
    }

    private void error(UpdateStatus status) {
        switch (status) {
            case LOAD_MORE:
                // Undoes the increment made in getPersonData, so the next load-more asks for the
                // same page again.
                mPage--;
                mView.cancelLoadMore();
                break;
            case REFRESH:
                mView.cancelRefresh();
                break;
        }
    }

    private void success(UpdateStatus status, VPersonListEntity entity) {
        switch (status) {
            case LOAD_MORE:
                mPersonList.addAll(entity.getData().getContent());
                mView.loadMore();
                break;
            case REFRESH:
                // Cleared and refilled in place because the adapter holds this list object.
                mPersonList.clear();
                mPersonList.addAll(entity.getData().getContent());
                mView.refresh();
                break;
        }
    }


    public int getPage() {
        return mPage;
    }

    public int getTotalPage() {
        return mTotalPage;
    }

    public List<VPersonListEntity.DataBean.ContentBean> getPersonList() {
        return mPersonList;
    }

    @Override
    protected String createModel() {
        return null;
    }
}
