/*
 * Callbacks that BaseObserver invokes; errors arrive already reduced to a message and a numeric
 * code.
 */
package com.cm.wechatgroup.rxhelper;

import io.reactivex.disposables.Disposable;

public interface ISubscriber<T> {


    void doOnSubscribe(Disposable d);

    void doOnNext(T t);

    void doOnCompleted();

    void doOnError(String message, int code);

}
