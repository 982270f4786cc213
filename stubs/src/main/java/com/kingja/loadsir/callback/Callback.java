package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for LoadSir 1.3 Callback (not served for support-library apps): one state page (splash,
 * error, empty...) that a LoadService can show in place of its content. A subclass gives the
 * page's layout in onCreateView(); each LoadService inflates its own copy, so one Callback object
 * can serve many registrations.
 */
public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    /** The layout resource of this page. */
    protected abstract int onCreateView();

    /** Called when the page is clicked; return true to keep the reload listener from running. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /**
     * Used by LoadService: inflates this page for container (not attached). A click on it calls
     * listener.onReload, if there is a listener and onReloadEvent did not take the click.
     */
    public View createView(ViewGroup container, final OnReloadListener listener) {
        final Context context = container.getContext();
        View view = LayoutInflater.from(context).inflate(onCreateView(), container, false);
        view.setOnClickListener(v -> {
            if (!onReloadEvent(context, v) && listener != null) {
                listener.onReload(v);
            }
        });
        return view;
    }
}
