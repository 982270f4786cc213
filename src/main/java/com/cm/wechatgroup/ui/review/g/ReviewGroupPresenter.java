/*
 * Runs the three network calls of the group detail page and passes the results back to the view.
 * Each call goes through mApiService, is composed with RxSchedulerHelper.io_main(), and hands its
 * Disposable to addRxJava, so the base presenter holds it alongside the activity's click
 * subscriptions. A response with code 0 counts as success. Any other code shows the server's
 * message as a toast, and any error shows the error text as a toast. Only a successful detail load
 * is stored, in mEntity, which the activity reads when sharing and collecting.
 */
package com.cm.wechatgroup.ui.review.g;

import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.CollectionBody;
import com.cm.wechatgroup.retrofit.entity.GeneralEntity;
import com.cm.wechatgroup.retrofit.entity.GroupReviewDetailEntity;
import com.cm.wechatgroup.retrofit.entity.ReportBody;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class ReviewGroupPresenter extends BasePresenter<String, ReviewGroupView> {

    /**
     * Built once in the constructor for the service base URL; the detail, collect and report
     * requests all use it.
     */
    private ApiService mApiService;

    /**
     * Last successful detail response. It stays null until one arrives, and a failed or non-zero
     * response leaves it unchanged, so earlier data survives a later failure.
     */
    public GroupReviewDetailEntity mEntity = null;

    public ReviewGroupPresenter(ReviewGroupView mView) {
        super(mView);
        mApiService = new RetrofitClient().getApiService("https://api.groupapp.example/wechat-group/");
    }

    @Override
    protected String createModel() {
        return null;
    }


    /**
     * The parameters are the content id and then the user id, passed to reviewGroupDetail in that
     * same order.
     */
    public void obtainGroupDetail(final int contentId, int userId) {
        mApiService.reviewGroupDetail(contentId, userId)
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<GroupReviewDetailEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        addRxJava(d);
                    }

                    @Override
                    public void doOnNext(GroupReviewDetailEntity entity) {
                        // mEntity is stored before the view update, so the activity's share and
                        // collect handlers can already see it once the screen is filled.
                        if (entity.getCode() == 0) {
                            mEntity = entity;
                            mView.updateGroupDetail(entity.getData());
                        } else {
                            ToastUtil.showShortToast(entity.getMsg());
                        }
                    }

                    @Override
                    public void doOnError(String t, int error) {
                        ToastUtil.showShortToast(t);
                    }

                    @Override
                    public void doOnCompleted() {

                    }
                });
    }

    public void collect(CollectionBody collectionBody) {
        mApiService.collected(collectionBody)
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<GeneralEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        addRxJava(d);
                    }

                    @Override
                    public void doOnError(String t, int error) {
                        ToastUtil.showShortToast(t);
                    }

                    @Override
                    public void doOnNext(GeneralEntity entity) {
                        if (entity.getCode() == 0) {
                            // Only the view is signalled; the isCollection flag inside mEntity
                            // keeps the value it had when the detail was loaded.
                            mView.updateCollectionStatus();
                        } else ToastUtil.showShortToast(entity.getMsg());
                    }

                    @Override
                    public void doOnCompleted() {

                    }
                });
    }

    public void report(ReportBody reportBody) {
        mApiService.report(reportBody)
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<GeneralEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        addRxJava(d);
                    }

                    @Override
                    public void doOnNext(GeneralEntity entity) {
                        // The activity has already dismissed the report dialog by the time this
                        // result arrives, so the toast is the only feedback.
                        if (entity.getCode() == 0) {
                            ToastUtil.showShortToast("举报成功");
                        } else ToastUtil.showShortToast(entity.getMsg());
                    }

                    @Override
                    public void doOnError(String t, int error) {
                        ToastUtil.showShortToast(t);
                    }

                    @Override
                    public void doOnCompleted() {

                    }
                });
    }
}
