package com.cm.wechatgroup.ui.sp;

import com.cm.wechatgroup.Config;
import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.PersonListEntity;
import com.cm.wechatgroup.retrofit.entity.SingleClassifyEntity;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.utils.UpdateStatus;

import io.reactivex.disposables.Disposable;

/**
 * Loads the third-level types of one second-level type and paged personal-account lists, and
 * keeps the page counters the activity reads.
 */
public class SecondPersonPresenter extends BasePresenter<String, SecondPersonView> {
    private ApiService mApiService = new RetrofitClient().getApiService("https://api.example/wechat-group/");

    public SingleClassifyEntity mSingleClassifyEntity = null;
    public int mPage = 1;
    public int mTotalPages = 0;

    public SecondPersonPresenter(SecondPersonView view) {
        super(view);
    }

    @Override
    protected String createModel() {
        return null;
    }

    public void queryPersonList(UpdateStatus status, String cityName, String secondType, String thirdType, String orderType) {
        switch (status) {
            case REFRESH:
                mPage = 1;
                break;
            case LOAD_MORE:
                ++mPage;
                break;
        }
        mApiService.queryPersonData(mPage, Config.DEFAULT_COUNT, cityName, secondType, thirdType, orderType)
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<PersonListEntity>() {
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
                    public void doOnNext(PersonListEntity personListEntity) {
                        if (personListEntity.getCode() == 0) {
                            mTotalPages = personListEntity.getData().getTotalPages();
                            switch (status) {
                                case REFRESH:
                                    mView.updatePersonList(personListEntity.getData().getContent());
                                    break;
                                case LOAD_MORE:
                                    mView.loadMorePersonList(personListEntity.getData().getContent());
                                    break;
                            }
                        } else {
                            error(status);
                            ToastUtil.showShortToast(personListEntity.getMsg());
                        }
                    }

                    @Override
                    public void doOnCompleted() {

                    }
                });
    }

    public void queryThirdClassify(String secondType) {
        mApiService.personThirdList(secondType).compose(RxSchedulerHelper.io_main()).subscribe(new BaseObserver<SingleClassifyEntity>() {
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
                    // Stored before the callback, which reads it from the presenter.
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
