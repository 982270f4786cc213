/*
 * Supplies the trigger stream for a repeat-style operator: each time it is applied, it returns an
 * interval that emits every retryDelayMillis milliseconds, whatever notifications it is given.
 */
package com.cm.wechatgroup.rxhelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * Description : 当重试需要等待时，添加定时器
 */
public class RepeatWithDelay implements Function<Observable<Object>, ObservableSource<?>> {

    private final int retryDelayMillis ;

    public RepeatWithDelay(int retryDelayMillis) {
        this.retryDelayMillis = retryDelayMillis;
    }

    @Override
    public ObservableSource<?> apply(Observable<Object> objectObservable) {
        return Observable.interval(retryDelayMillis,TimeUnit.MILLISECONDS);
    }
}
