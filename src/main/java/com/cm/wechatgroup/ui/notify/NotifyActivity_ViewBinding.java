/*
 * Connects NotifyActivity's three annotated view fields to views in a layout and later releases
 * them. The constructors look each id up in the given root and cast it to the field's type. unbind
 * drops the activity reference and nulls the fields, and it can run only once.
 */
package com.cm.wechatgroup.ui.notify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;

public class NotifyActivity_ViewBinding implements Unbinder {
  private NotifyActivity target;

  @UiThread
  public NotifyActivity_ViewBinding(NotifyActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifyActivity_ViewBinding(NotifyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or has another type. The field name string
    // identifies the binding in that error.
    target.mBarTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'mBarTitle'", TextView.class);
    target.mBarBack = Utils.findRequiredViewAsType(source, R.id.bar_back, "field 'mBarBack'", RelativeLayout.class);
    target.mNotifyRecycler = Utils.findRequiredViewAsType(source, R.id.notify_recycler, "field 'mNotifyRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyActivity target = this.target;
    // target is cleared right after this check, so a second unbind always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.mBarTitle = null;
    target.mBarBack = null;
    target.mNotifyRecycler = null;
  }
}
