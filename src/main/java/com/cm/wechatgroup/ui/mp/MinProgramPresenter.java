/*
 * Loads the hot list and the full mini-program category list in parallel and tells the view when
 * both are ready. obtainClassify zips the two requests. Only when both responses report code 0 are
 * they stored in the public fields mHotClassifyEntity and mEntity, which updateView reads, and
 * true is emitted. A false result leaves the fields unchanged and the view untouched, while a
 * request error shows a short toast with its message.
 */
package com.cm.wechatgroup.ui.mp;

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

public class MinProgramPresenter extends BasePresenter<String, MinProgramView> {
    private ApiService mApiService;
    /**
     * Stays null until the first successful obtainClassify, so the view must not read it earlier.
     */
    public AllClassifyAllEntity mEntity = null;
    public HotClassifyEntity mHotClassifyEntity = null;

    public MinProgramPresenter(MinProgramView view) {
        super(view);
        mApiService = new RetrofitClient().getApiService("https://api.groupapp.example/wechat-group/");
    }

    public Observable<HotClassifyEntity> obtainHot() {
        return mApiService.obtainMPHotClassify()
                .compose(RxSchedulerHelper.io_main());
    }

    public Observable<AllClassifyAllEntity> obtainAll() {
        return mApiService.obtainMiniPClassify()
                .compose(RxSchedulerHelper.io_main());
    }

    public void obtainClassify() {
        // zip waits for one response from each request and pairs them, so the code check sees both
        // at once.
        Observable.zip(obtainHot(), obtainAll(), (hotClassifyEntity, allClassifyAllEntity) -> {
            if (hotClassifyEntity.getCode() == 0 && allClassifyAllEntity.getCode() == 0) {
                mHotClassifyEntity = hotClassifyEntity;
                mEntity = allClassifyAllEntity;
                return true;
            }
            return false;
        }).compose(RxSchedulerHelper.io_main()).subscribe(new BaseObserver<Boolean>() {
            @Override
            public void doOnSubscribe(Disposable d) {
                // Registered through addRxJava so this subscription is kept with the presenter's
                // others.
                addRxJava(d);
            }

            @Override
            public void doOnError(String msg,int code) {
                ToastUtil.showShortToast(msg);
            }

            @Override
            public void doOnNext(Boolean b) {
                if (b){
                    mView.updateView();
                }
            }

            @Override
            public void doOnCompleted() {

            }
        });
    }

    @Override
    protected String createModel() {
        return null;
    }
}
