package com.cm.wechatgroup.view.code;

import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.ImgUtils;
import com.cm.wechatgroup.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

public class CodePresenter extends BasePresenter<String, CodeView> {

    public CodePresenter(CodeView view) {
        super(view);
    }

    @Override
    protected String createModel() {
        return null;
    }

    /**
     * Saves the QR picture to the gallery off the main thread and toasts the outcome.
     */
    public void makeSave(String qrUrl) {
        Observable.create((ObservableOnSubscribe<Boolean>) e -> e.onNext(ImgUtils.saveImageToGallery(mContext, qrUrl)))
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        addRxJava(d);
                    }

                    @Override
                    public void doOnNext(Boolean saved) {
                        ToastUtil.showShortToast(saved ? "图片保存成功" : "图片保存失败");
                    }

                    @Override
                    public void doOnCompleted() {

                    }

                    @Override
                    public void doOnError(String errorMsg, int errorCode) {
                        ToastUtil.showShortToast("图片保存失败");
                    }
                });
    }
}
