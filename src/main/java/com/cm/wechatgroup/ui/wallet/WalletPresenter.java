/*
 * Fetches a user's diamond balance and paged diamond-change log, and keeps the log rows and paging
 * state that the activity reads. loadDiamondLog either reloads page 1 or requests the page after
 * mPage. It changes mPage, mTotalPage and the list only after a response with code 0. Results go
 * back through the WalletView callbacks, and the list from getContentBeans is the same object the
 * activity's adapter shows. Every subscription is handed to addRxJava.
 */
package com.cm.wechatgroup.ui.wallet;

import com.cm.wechatgroup.Config;
import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.DiamondChangeEntity;
import com.cm.wechatgroup.retrofit.entity.UserInfoEntity;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class WalletPresenter extends BasePresenter<String, WalletView> {
    private ApiService mApiService = new RetrofitClient().getApiService("https://api.service.example/wechat-group/");

    private List<DiamondChangeEntity.DataBean.ContentBean> mContentBeans = new ArrayList<>();
    /**
     * Last page loaded successfully; it starts at 1 even before any data arrives.
     */
    private int mPage = 1;
    /**
     * Taken from the latest successful response; it stays 0 until then, so the activity's
     * load-more check stops at once.
     */
    private int mTotalPage = 0;

    public WalletPresenter(WalletView walletView) {
        super(walletView);
    }

    @Override
    protected String createModel() {
        return null;
    }

    public void obtainUserInfo(int userId) {
        mApiService.obtainUserInfo(userId).compose(RxSchedulerHelper.io_main()).subscribe(new BaseObserver<UserInfoEntity>() {
            @Override
            public void doOnSubscribe(Disposable disposable) {
                addRxJava(disposable);
            }

            @Override
            public void doOnError(String msg, int code) {
                ToastUtil.showShortToast(msg);
            }

            @Override
            public void doOnNext(UserInfoEntity userInfoEntity) {
                // The dialog is dismissed before the code is checked, so it closes for both code 0
                // and other codes.
                mView.dismissDialog();
                if (userInfoEntity.getCode() == 0) {
                    mView.updateDiamond(userInfoEntity.getData().getDiamondNumber());
                } else {
                    // A non-zero code shows the server message and calls CommonUtils.clearUserMsg.
                    ToastUtil.showShortToast(userInfoEntity.getMsg());
                    CommonUtils.clearUserMsg();
                }
            }

            @Override
            public void doOnCompleted() {

            }
        });
    }

    // status 0 reloads the first page, any other value appends the next page
    public void loadDiamondLog(int userId, int status) {
        // For example, with mPage 2, status 1 requests page 3, while status 0 always requests page
        // 1.
        int page = status == 0 ? 1 : mPage + 1;
        mApiService.diamondChange(userId, page, Config.DEFAULT_COUNT).compose(RxSchedulerHelper.io_main()).subscribe(new BaseObserver<DiamondChangeEntity>() {
            @Override
            public void doOnSubscribe(Disposable disposable) {
                addRxJava(disposable);
            }

            @Override
            public void doOnError(String msg, int code) {
                ToastUtil.showShortToast(msg);
                // On failure mPage is left unchanged, so the next load-more asks for the same page
                // again.
                if (status == 0) {
                    mView.queryError();
                } else {
                    mView.loadMoreError();
                }
            }

            @Override
            public void doOnNext(DiamondChangeEntity diamondChangeEntity) {
                if (diamondChangeEntity.getCode() == 0) {
                    if (status == 0) {
                        mPage = 1;
                        mContentBeans.clear();
                    } else {
                        // mPage advances only after a successful response, so it always matches
                        // the last page added to the list.
                        mPage++;
                    }
                    mTotalPage = diamondChangeEntity.getData().getTotalPages();

                    if (status == 0) {
                        mContentBeans.clear();
                        mContentBeans.addAll(diamondChangeEntity.getData().getContent());
                        mView.querySuccess();
                    } else {
                        mContentBeans.addAll(diamondChangeEntity.getData().getContent());
                        mView.loadMore();
                    }
                } else {
                    ToastUtil.showShortToast(diamondChangeEntity.getMsg());
                    if (status == 0) {
                        mView.queryError();
                    } else {
                        mView.loadMoreError();
                    }
                }
            }

            @Override
            public void doOnCompleted() {

            }
        });
    }


    /**
     * Returns the field itself, so the adapter sees every clear and addAll made here.
     */
    public List<DiamondChangeEntity.DataBean.ContentBean> getContentBeans() {
        return mContentBeans;
    }

    public int getPage() {
        return mPage;
    }

    public int getTotalPage() {
        return mTotalPage;
    }
}
