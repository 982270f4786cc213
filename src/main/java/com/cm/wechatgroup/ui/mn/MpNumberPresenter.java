/*
 * Loads the hot categories and the full category tree side by side and reports to the view only
 * when both succeed. Observable.zip pairs the first response of each request, and on success the
 * pair is stored in the two public fields that MpNumberActivity.updateSection reads. Those fields
 * stay null until the first success. Failures surface as a short toast with the error message, and
 * the subscription is registered through addRxJava.
 */
package com.cm.wechatgroup.ui.mn;

import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.AllClassifyAllEntity;
import com.cm.wechatgroup.retrofit.entity.HotClassifyEntity;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

public class MpNumberPresenter extends BasePresenter<String, MpNumberView> {

    public MpNumberPresenter(MpNumberView view) {
        super(view);
    }

    private ApiService mApiService = new RetrofitClient().getApiService("https://api.example/wechat-group/");

    /**
     * These are public so the view can read the results. They are written only inside the zip
     * function.
     */
    public HotClassifyEntity mHotClassifyEntity = null;
    public AllClassifyAllEntity mAllClassifyAllEntity = null;

    @Override
    protected String createModel() {
        return null;
    }

    public void obtainClassify() {
        Observable.zip(obtainHot(), obtainAllClassify(), new BiFunction<HotClassifyEntity, AllClassifyAllEntity, Boolean>() {
            @Override
            public Boolean apply(HotClassifyEntity hotClassifyEntity, AllClassifyAllEntity allClassifyAllEntity) throws Exception {
                // Both codes must be 0. Otherwise the fields keep their previous values, and false
                // suppresses the view update.
                if (hotClassifyEntity.getCode() == 0 && allClassifyAllEntity.getCode() == 0) {
                    mHotClassifyEntity = hotClassifyEntity;
                    mAllClassifyAllEntity = allClassifyAllEntity;
                    return true;
                }
                return false;
            }
        }).subscribe(new BaseObserver<Boolean>() {
            @Override
            public void doOnSubscribe(Disposable d) {
                addRxJava(d);
            }

            @Override
            public void doOnNext(Boolean aBoolean) {
                if (aBoolean) {
                    // The view is told only after both fields are set, which updateSection depends
                    // on.
                    mView.updateSection();
                }
            }

            @Override
            public void doOnError(String exception, int code) {
                ToastUtil.showShortToast(exception);
            }

            @Override
            public void doOnCompleted() {

            }


        });
    }

    private Observable<AllClassifyAllEntity> obtainAllClassify() {
        return mApiService.obtainMNClassify().compose(RxSchedulerHelper.io_main());
    }

    private Observable<HotClassifyEntity> obtainHot() {
        return mApiService.obtainMNHotClassify().compose(RxSchedulerHelper.io_main());
    }
}
