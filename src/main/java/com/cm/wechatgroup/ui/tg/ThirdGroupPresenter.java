package com.cm.wechatgroup.ui.tg;

import com.cm.wechatgroup.Config;
import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.ClassifyGroupListEntity;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.utils.UpdateStatus;

import io.reactivex.disposables.Disposable;

/**
 * Loads pages of the groups of one third-level type. mPage and mTotalPages are public because the
 * view reads them to decide whether more pages remain.
 */
public class ThirdGroupPresenter extends BasePresenter<String, ThirdGroupView> {
    private ApiService mApiService = new RetrofitClient().getApiService("https://api.example/wechat-group/");
    public int mPage = 1;
    public int mTotalPages = 0;

    public ThirdGroupPresenter(ThirdGroupView view) {
        super(view);
    }

    @Override
    protected String createModel() {
        return null;
    }

    public void queryGroupList(UpdateStatus status, String thirdType) {
        switch (status) {
            case REFRESH:
                mPage = 1;
                break;
            case LOAD_MORE:
                mPage++;
                break;
        }
        mApiService.queryClassifyGroupListData(mPage, Config.DEFAULT_COUNT, "", "", thirdType, "")
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<ClassifyGroupListEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        addRxJava(d);
                    }

                    @Override
                    public void doOnNext(ClassifyGroupListEntity entity) {
                        if (entity.getCode() == 0) {
                            mTotalPages = entity.getData().getTotalPages();
                            switch (status) {
                                case REFRESH:
                                    mView.refreshData(entity.getData().getContent());
                                    break;
                                case LOAD_MORE:
                                    mView.loadMore(entity.getData().getContent());
                                    break;
                            }
                        } else {
                            error(status);
                            ToastUtil.showShortToast(entity.getMsg());
                        }
                    }

                    @Override
                    public void doOnError(String message, int code) {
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
            mPage--;
            mView.cancelLoadMore();
        } else {
            mView.cancelRefresh();
        }
    }
}
