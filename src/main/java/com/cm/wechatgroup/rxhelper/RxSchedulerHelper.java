package com.cm.wechatgroup.rxhelper;

import java.util.concurrent.TimeUnit;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Thread switches used with compose().
 */
public class RxSchedulerHelper {

    /**
     * Work on the io scheduler, results on the main thread.
     */
    public static <T> ObservableTransformer<T, T> io_main() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * For click streams: only the first event in each window of the given seconds passes, on the
     * main thread.
     */
    public static <T> ObservableTransformer<T, T> view_main(int seconds) {
        return upstream -> upstream.throttleFirst(seconds, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread());
    }
}
