package com.kingja.loadsir.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LoadSir 1.3 LoadSir (not served for support-library apps): holds a set of
 * Callbacks and registers targets (an Activity's content, or a View in its parent) so that a
 * LoadService can swap the target for one of those state pages and back.
 * <p>
 * beginBuilder()...commit() sets the callbacks of getDefault(); new Builder()...build() makes a
 * separate LoadSir with its own callbacks.
 */
public class LoadSir {

    private static volatile LoadSir sDefault;

    private final List<Callback> mCallbacks;

    private LoadSir(List<Callback> callbacks) {
        mCallbacks = callbacks;
    }

    public static LoadSir getDefault() {
        if (sDefault == null) {
            synchronized (LoadSir.class) {
                if (sDefault == null) {
                    sDefault = new LoadSir(new ArrayList<Callback>());
                }
            }
        }
        return sDefault;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public LoadService register(Object target) {
        return register(target, null);
    }

    /**
     * target is an Activity (its content view is wrapped; call after setContentView) or a View
     * (put into a container that takes its place and layout params in its parent; a View with no
     * parent yet, like a fragment's root, is wrapped and LoadService.getLoadLayout() is what the
     * caller then shows). The target stays shown until showCallback is called.
     */
    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        if (target instanceof Activity) {
            target = ((Activity) target).findViewById(android.R.id.content);
            target = ((ViewGroup) target).getChildAt(0);
        }
        if (!(target instanceof View)) {
            throw new IllegalArgumentException("LoadSir registers an Activity or a View, not " + target);
        }
        return new LoadService((View) target, mCallbacks, onReloadListener);
    }

    public static class Builder {
        private final List<Callback> mCallbacks = new ArrayList<>();

        public Builder addCallback(Callback callback) {
            mCallbacks.add(callback);
            return this;
        }

        /** Makes these callbacks the ones of getDefault(). */
        public void commit() {
            sDefault = new LoadSir(new ArrayList<>(mCallbacks));
        }

        public LoadSir build() {
            return new LoadSir(new ArrayList<>(mCallbacks));
        }
    }
}
