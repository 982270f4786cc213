/*
 * Fetches the category tree and pages of the group list for WechatGroupView, routing each result
 * to the matching view callback. queryGroupList sets mPage from the requested mode before sending
 * and stores mTotalPages from each successful response before calling the view. On any failure it
 * calls error, which undoes the page step and stops the spinner. The activity reads both counters
 * to decide whether more pages remain. Each subscription is handed to addRxJava.
 */
package com.cm.wechatgroup.ui.wg;

import com.cm.wechatgroup.Config;
import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.AllClassifyAllEntity;
import com.cm.wechatgroup.retrofit.entity.ClassifyGroupListEntity;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.utils.UpdateStatus;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class WechatGroupPresenter extends BasePresenter<String, WechatGroupView> {

    private ApiService mApiService = new RetrofitClient().getApiService("https://groups-api.example/wechat-group/");

    public List<ClassifyGroupListEntity> mList = new ArrayList<>();
    /**
     * mPage is 1-based and is the page last requested, stepped back when a load-more fails;
     * mTotalPages starts at 0 and comes from the last successful response.
     */
    public int mPage = 1, mTotalPages = 0;

    public WechatGroupPresenter(WechatGroupView view) {
        super(view);
    }

    @Override
    protected String createModel() {
        return null;
    }

    /**
     * 查询群列表
     *
     * @param updateStatus 状态
     * @param cityName     地址名称
     * @param secondType   二级分类
     * @param thirdType    三级分类
     * @param orderType    排序方式
     */
    public void queryGroupList(UpdateStatus updateStatus, String cityName, String secondType, String thirdType, String orderType) {

        // REFRESH restarts at page 1, and LOAD_MORE asks for the page after the last one
        // requested; after pages 1 and 2, a load-more requests page 3.
        switch (updateStatus) {
            case REFRESH:
                mPage = 1;

                break;
            case LOAD_MORE:
                mPage++;

                break;
        }

        mApiService.queryClassifyGroupListData(mPage, Config.DEFAULT_COUNT, cityName, secondType, thirdType, orderType)
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<ClassifyGroupListEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        addRxJava(d);
                    }

                    @Override
                    public void doOnNext(ClassifyGroupListEntity classifyGroupListEntity) {
                        // Code 0 marks success. mTotalPages is stored before the view is called,
                        // because refreshGroupList and loadMoreGroupList compare it with mPage.
                        if (classifyGroupListEntity.getCode() == 0) {
                            mTotalPages = classifyGroupListEntity.getData().getTotalPages();
                            // updateStatus is this call's argument, so each response is routed by
                            // the mode of the request that produced it.
                            switch (updateStatus) {
                                case REFRESH:
                                    mView.refreshGroupList(classifyGroupListEntity.getData().getContent());
                                    break;
                                case LOAD_MORE:
                                    mView.loadMoreGroupList(classifyGroupListEntity.getData().getContent());
                                    break;
                            }
                        } else {
                            // A non-zero code is handled like a network failure, and then the
                            // server's message is shown.
                            error(updateStatus);
                            ToastUtil.showShortToast(classifyGroupListEntity.getMsg());
                        }
                    }

                    @Override
                    public void doOnError(String msg, int code) {
                        error(updateStatus);
                    }

                    @Override
                    public void doOnCompleted() {

                    }
                });
    }

    /**
     * 初始化分类
     */
    public void allClassify() {
        mApiService.allGroupClassifyData().compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<AllClassifyAllEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        addRxJava(d);
                    }

                    @Override
                    public void doOnNext(AllClassifyAllEntity allClassifyAllEntity) {

                        if (allClassifyAllEntity.getCode() == 0) {
                            // Only a successful response reaches updateClassify; a failure code
                            // shows its message and leaves the filter panels unbuilt.
                            mView.updateClassify(allClassifyAllEntity.getData());
                        } else {
                            ToastUtil.showShortToast(allClassifyAllEntity.getMsg());
                        }
                    }

                    @Override
                    public void doOnError(String msg, int code) {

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
            // Example: mPage is 2, and a load-more raises it to 3 and fails. It drops back to 2,
            // so the next pull requests page 3 again.
            mPage--;
            mView.cancelLoadMore();
        } else {
            mView.cancelRefresh();
        }
    }
}
