/*
 * Binds MpNumberActivity's three annotated views and clears them on unbind. The one-argument
 * constructor searches the window's decor view, so the activity's content view must already be
 * set.
 */
package com.cm.wechatgroup.ui.mn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;

public class MpNumberActivity_ViewBinding implements Unbinder {
  private MpNumberActivity target;

  @UiThread
  public MpNumberActivity_ViewBinding(MpNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MpNumberActivity_ViewBinding(MpNumberActivity target, View source) {
    this.target = target;

    // These are required lookups, so a missing id or a view of another type makes construction
    // throw.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSectionRecycler = Utils.findRequiredViewAsType(source, R.id.section_recycler, "field 'mSectionRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MpNumberActivity target = this.target;
    // Clearing target before the fields makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mSectionRecycler = null;
  }
}
