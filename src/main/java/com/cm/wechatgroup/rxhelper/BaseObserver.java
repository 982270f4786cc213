/*
 * Adapts RxJava's Observer to the ISubscriber callbacks. Subscription, items and completion pass
 * straight through. Any error is first turned by ApiException.handleException into a message and a
 * code, which are then handed to doOnError.
 */
package com.cm.wechatgroup.rxhelper;

import com.cm.wechatgroup.retrofit.ApiException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T>, ISubscriber<T> {

    @Override
    public void onSubscribe(Disposable d) {
        doOnSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        doOnNext(t);
    }

    @Override
    public void onError(Throwable e) {
        setError(ApiException.handleException(e).getMessage(), ApiException.handleException(e).getCode());
    }

    @Override
    public void onComplete() {
        doOnCompleted();
    }
    private void setError(String message, int code){
        doOnError(message, code);
    }

}
