package com.kingja.loadsir.core;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for LoadSir 1.3 LoadService (not served for support-library apps): the result of one
 * registration. Its container holds the registered view; showCallback shows a state page there
 * instead, showSuccess shows the registered view again. Calls from other threads are posted to
 * the main thread.
 */
public class LoadService {

    private final FrameLayout mLoadLayout;
    private final View mSuccessView;
    private final List<Callback> mCallbacks;
    private final Callback.OnReloadListener mOnReloadListener;
    private final Map<Class<?>, View> mPages = new HashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    LoadService(View target, List<Callback> callbacks, Callback.OnReloadListener onReloadListener) {
        mSuccessView = target;
        mCallbacks = callbacks;
        mOnReloadListener = onReloadListener;
        mLoadLayout = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup.LayoutParams params = target.getLayoutParams();
        int index = 0;
        if (parent != null) {
            index = parent.indexOfChild(target);
            parent.removeView(target);
        }
        mLoadLayout.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (parent != null) {
            parent.addView(mLoadLayout, index, params);
        } else if (params != null) {
            mLoadLayout.setLayoutParams(params);
        }
    }

    /** The container that took the registered view's place. */
    public FrameLayout getLoadLayout() {
        return mLoadLayout;
    }

    public void showSuccess() {
        onMain(() -> show(mSuccessView));
    }

    /** Shows the page of the registered Callback of this class; throws if none was added. */
    public void showCallback(Class<? extends Callback> callback) {
        Callback found = null;
        for (Callback c : mCallbacks) {
            if (c.getClass() == callback) {
                found = c;
            }
        }
        if (found == null) {
            throw new IllegalArgumentException("No " + callback.getSimpleName() + " was added to LoadSir");
        }
        final Callback page = found;
        onMain(() -> {
            View view = mPages.get(callback);
            if (view == null) {
                view = page.createView(mLoadLayout, mOnReloadListener);
                mPages.put(callback, view);
                mLoadLayout.addView(view);
            }
            show(view);
        });
    }

    /**
     * The registered view is only made INVISIBLE under a page, so it is still laid out and can
     * load meanwhile; other pages are GONE.
     */
    private void show(View shown) {
        for (int i = 0; i < mLoadLayout.getChildCount(); i++) {
            View child = mLoadLayout.getChildAt(i);
            if (child == shown) {
                child.setVisibility(View.VISIBLE);
            } else {
                child.setVisibility(child == mSuccessView ? View.INVISIBLE : View.GONE);
            }
        }
    }

    private void onMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mMainHandler.post(action);
        }
    }
}
