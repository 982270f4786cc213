package com.cm.wechatgroup.ui.tp;

import com.cm.wechatgroup.Config;
import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.PersonListEntity;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.utils.UpdateStatus;

import io.reactivex.disposables.Disposable;

/**
 * Loads pages of the personal accounts of one third-level type. mPage and mTotalPages are public
 * because the view reads them to decide whether more pages remain.
 */
public class ThirdPersonPresenter extends BasePresenter<String, ThirdPersonView> {
    private ApiService mApiService = new RetrofitClient().getApiService("https://api.example/wechat-group/");
    public int mPage = 1;
    public int mTotalPages = 0;

    public ThirdPersonPresenter(ThirdPersonView view) {
        super(view);
    }

    @Override
    protected String createModel() {
        return null;
    }

    public void queryPersonList(UpdateStatus status, String thirdType) {
        switch (status) {
            case REFRESH:
                mPage = 1;
                break;
            case LOAD_MORE:
                mPage++;
                break;
        }
        mApiService.queryPersonData(mPage, Config.DEFAULT_COUNT, "", "", thirdType, "")
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<PersonListEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        addRxJava(d);
                    }

                    @Override
                    public void doOnNext(PersonListEntity entity) {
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
