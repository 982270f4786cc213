/*
 * Requests pages of groups and the third-level category list from the web API for SecondGroupView.
 * It keeps the page counter and total page count that the view reads to decide when load-more
 * should stop. queryGroupList sets or advances mPage before each request, and error rolls a failed
 * load-more back. Responses with a nonzero code are handled like request errors. Each subscription
 * is handed to addRxJava.
 */
package com.cm.wechatgroup.ui.sg;

import com.cm.wechatgroup.Config;
import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.ClassifyGroupListEntity;
import com.cm.wechatgroup.retrofit.entity.SingleClassifyEntity;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.utils.UpdateStatus;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SecondGroupPresenter extends BasePresenter<String, SecondGroupView> {
    private ApiService mApiService = new RetrofitClient().getApiService("https://api.example/wechat-group/");

    public List<ClassifyGroupListEntity.DataBean.ContentBean> datas = new ArrayList<>();
    public SingleClassifyEntity mSingleClassifyEntity = null;

    /**
     * Page numbers start at 1, and mTotalPages stays 0 until the first successful response.
     */
    public int mPage = 1;
    public int mTotalPages = 0;

    public SecondGroupPresenter(SecondGroupView mView) {
        super(mView);
    }

    @Override
    protected String createModel() {
        return null;
    }

    public void queryGroupList(UpdateStatus status, String cityName, String secondType, String thirdType, String orderType) {
        switch (status) {
            case REFRESH:
                // A refresh always restarts at page 1, whatever was loaded before.
                mPage = 1;
                break;
            case LOAD_MORE:
                // Advanced before the request; for example, after page 2, load-more asks for page
                // 3, and if that fails error sets mPage back to 2.
                ++mPage;
                break;
        }
        // Results arrive on the main thread, so the view callbacks below can touch widgets
        // directly.
        mApiService.queryClassifyGroupListData(mPage, Config.DEFAULT_COUNT, cityName, secondType, thirdType, orderType)
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<ClassifyGroupListEntity>() {
                    @Override
                    public void doOnError(String msg, int code) {
                        error(status);
                        ToastUtil.showShortToast(msg);
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {
                        addRxJava(d);
                    }

                    @Override
                    public void doOnNext(ClassifyGroupListEntity classifyGroupListEntity) {
                        // Only code 0 counts as success; any other code takes the error path, with
                        // the server message as the toast.
                        if (classifyGroupListEntity.getCode() == 0) {
                            // Stored before the view callback because the view compares mPage with
                            // it.
                            mTotalPages = classifyGroupListEntity.getData().getTotalPages();
                            switch (status) {
                                case REFRESH:
                                    mView.updateGroupList(classifyGroupListEntity.getData().getContent());
                                    break;
                                case LOAD_MORE:
                                    mView.loadMoreGroupList(classifyGroupListEntity.getData().getContent());
                                    break;
                            }
                        } else {
                            error(status);
                            ToastUtil.showShortToast(classifyGroupListEntity.getMsg());
                        }
                    }

                    @Override
                    public void doOnCompleted() {

                    }
                });
    }

    public void queryThirdClassify(String secondType) {
        mApiService.groupThirdClassifyData(secondType).compose(RxSchedulerHelper.io_main()).subscribe(new BaseObserver<SingleClassifyEntity>() {
            @Override
            public void doOnError(String msg, int code) {
                ToastUtil.showShortToast(msg);
            }

            @Override
            public void doOnSubscribe(Disposable disposable) {
                addRxJava(disposable);
            }

            @Override
            public void doOnNext(SingleClassifyEntity singleClassifyEntity) {
                if (singleClassifyEntity.getCode() == 0) {
                    // Must be set before initDropDownView, which returns early while this is null.
                    mSingleClassifyEntity = singleClassifyEntity;
                    mView.initDropDownView();
                } else {
                    ToastUtil.showShortToast(singleClassifyEntity.getMsg());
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
