package com.cm.wechatgroup.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A dialog with its own layout. initView runs once the views are bound; initSize runs once, when
 * the dialog's window first exists.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    private Unbinder mUnbinder;
    private CompositeDisposable mDisposables = new CompositeDisposable();
    private boolean mSized;

    protected abstract int setLayoutId();

    protected abstract void initView();

    protected abstract void initSize();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(setLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!mSized) {
            mSized = true;
            initSize();
        }
    }

    public void addRxJava(Disposable disposable) {
        mDisposables.add(disposable);
    }

    @Override
    public void onDestroyView() {
        mDisposables.clear();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }
}
