/*
 * Finds the view with id drop_menu in the activity's window and stores it in mDropDownMenu. It
 * fails if the view is missing or is not a DropDownMenu. unbind clears that field and can succeed
 * only once, because a second call finds target null and throws.
 */
package com.cm.wechatgroup.ui.mp.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.view.dropmenu.DropDownMenu;

public class MinClassifyActivity_ViewBinding implements Unbinder {
  private MinClassifyActivity target;

  @UiThread
  public MinClassifyActivity_ViewBinding(MinClassifyActivity target) {
    // Uses the window's decor view as the root to search for the bound view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinClassifyActivity_ViewBinding(MinClassifyActivity target, View source) {
    this.target = target;

    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.drop_menu, "field 'mDropDownMenu'", DropDownMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinClassifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;
  }
}
