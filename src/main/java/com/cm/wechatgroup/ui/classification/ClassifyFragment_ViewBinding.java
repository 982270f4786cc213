/*
 * Butter Knife view binding for ClassifyFragment. It looks up the five bound views by id under the
 * given root view and assigns them to the fragment's package-private fields. unbind sets them back
 * to null, and a second call throws. findRequiredViewAsType fails when a view is missing or has a
 * different type, so the fragment layout must hold every id used here.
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

public class ClassifyFragment_ViewBinding implements Unbinder {
    private ClassifyFragment target;

    @UiThread
    public ClassifyFragment_ViewBinding(ClassifyFragment target, View source) {
        this.target = target;

        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", CommonTabLayout.class);
        target.mRvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'mRvSort'", RecyclerView.class);
        target.mFragment = Utils.findRequiredViewAsType(source, R.id.lin_fragment, "field 'mFragment'", FrameLayout.class);
        target.mSearchArea = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mSearchArea'", RelativeLayout.class);
        target.mSearchContent = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'mSearchContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassifyFragment target = this.target;
        // The first unbind cleared target, so any later call ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTab = null;
        target.mRvSort = null;
        target.mFragment = null;
        target.mSearchArea = null;
        target.mSearchContent = null;
    }
}
