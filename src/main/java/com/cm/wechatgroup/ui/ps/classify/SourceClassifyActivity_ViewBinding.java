/*
 * Binds SourceClassifyActivity's drop-down menu field to the view with id dropDownMenu, taken from
 * the window's decor view by default. unbind drops the reference again.
 */
package com.cm.wechatgroup.ui.ps.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.view.dropmenu.DropDownMenu;

public class SourceClassifyActivity_ViewBinding implements Unbinder {
  private SourceClassifyActivity target;

  @UiThread
  public SourceClassifyActivity_ViewBinding(SourceClassifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SourceClassifyActivity_ViewBinding(SourceClassifyActivity target, View source) {
    this.target = target;

    // Fails if the layout has no view with this id or if that view is not a DropDownMenu.
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SourceClassifyActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;
  }
}
