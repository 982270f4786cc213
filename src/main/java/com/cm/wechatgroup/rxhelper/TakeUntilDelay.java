/*
 * Predicate that logs the class name and its counter on every test and then returns true, so it
 * never rejects an item.
 */
package com.cm.wechatgroup.rxhelper;

import com.orhanobut.logger.Logger;

import io.reactivex.functions.Predicate;

public class TakeUntilDelay<T> implements Predicate<T> {

    private  int count = 0;
    private int mRetryCount = 0;
    private final String TAG = getClass().getName();

    public TakeUntilDelay(int retryCount) {
        this.mRetryCount = retryCount;
    }

    @Override
    public boolean test(T t) {
        Logger.d(TAG + "--重试次数--[ " + count + " ]");
        return true;
    }
}
