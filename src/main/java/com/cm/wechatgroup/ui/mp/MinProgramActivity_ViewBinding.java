/*
 * ButterKnife binding that fills the activity's three @BindView fields from the window's decor
 * view and clears them again on unbind. findRequiredViewAsType fails, quoting the field name, if
 * an id is missing or has another view type. mHotRecycler is not covered because it lives in the
 * separately inflated header.
 */
package com.cm.wechatgroup.ui.mp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;

public class MinProgramActivity_ViewBinding implements Unbinder {
  private MinProgramActivity target;

  @UiThread
  public MinProgramActivity_ViewBinding(MinProgramActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinProgramActivity_ViewBinding(MinProgramActivity target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSectionRecycler = Utils.findRequiredViewAsType(source, R.id.section_recycler, "field 'mSectionRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinProgramActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mSectionRecycler = null;
  }
}
