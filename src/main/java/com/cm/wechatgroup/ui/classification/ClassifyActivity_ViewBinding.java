/*
 * Butter Knife view binding for ClassifyActivity. It looks up the six bound views by id under a
 * root view and assigns them to the activity's package-private fields. unbind sets those fields
 * back to null and can run only once. findRequiredViewAsType fails at once when a view is missing
 * or has a different type, so the layout must contain every id used here.
 */
package com.cm.wechatgroup.ui.classification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;
import com.flyco.tablayout.CommonTabLayout;

public class ClassifyActivity_ViewBinding implements Unbinder {
    private ClassifyActivity target;

    @UiThread
    public ClassifyActivity_ViewBinding(ClassifyActivity target) {
        // Uses the window's decor view as the root, so the ids are resolved across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassifyActivity_ViewBinding(ClassifyActivity target, View source) {
        this.target = target;

        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", CommonTabLayout.class);
        target.mRvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'mRvSort'", RecyclerView.class);
        target.mFragment = Utils.findRequiredViewAsType(source, R.id.lin_fragment, "field 'mFragment'", FrameLayout.class);
        target.mSearchArea = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mSearchArea'", RelativeLayout.class);
        target.mSearchContent = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'mSearchContent'", TextView.class);
        target.mBarBack = Utils.findRequiredViewAsType(source, R.id.bar_back, "field 'mBarBack'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassifyActivity target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so the binding no longer holds the
        // activity.
        this.target = null;

        target.mTab = null;
        target.mRvSort = null;
        target.mFragment = null;
        target.mSearchArea = null;
        target.mSearchContent = null;
        target.mBarBack = null;
    }
}
