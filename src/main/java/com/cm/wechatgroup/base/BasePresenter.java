package com.cm.wechatgroup.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the screen it serves and the subscriptions it started; detachView disposes them.
 * mContext is the screen's Activity (a fragment's host activity), so dialogs can be built on it.
 */
public abstract class BasePresenter<M, V extends BaseView> {
    protected V mView;
    protected Context mContext;
    private CompositeDisposable mDisposables = new CompositeDisposable();

    public BasePresenter(V view) {
        mView = view;
        if (view instanceof Activity) {
            mContext = (Context) view;
        } else if (view instanceof Fragment) {
            mContext = ((Fragment) view).getActivity();
        }
    }

    protected abstract M createModel();

    public void addRxJava(Disposable disposable) {
        mDisposables.add(disposable);
    }

    public void detachView() {
        mDisposables.clear();
    }
}
