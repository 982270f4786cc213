/*
 * Connects MNClassifyActivity's mDropDownMenu field to the DropDownMenu view with id drop_menu.
 * The view is looked up either from the window's decor view or from a given root view. unbind
 * clears that field and the stored target, and calling unbind a second time throws
 * IllegalStateException.
 */
package com.cm.wechatgroup.ui.mn.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.view.dropmenu.DropDownMenu;

public class MNClassifyActivity_ViewBinding implements Unbinder {
  private MNClassifyActivity target;

  @UiThread
  public MNClassifyActivity_ViewBinding(MNClassifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MNClassifyActivity_ViewBinding(MNClassifyActivity target, View source) {
    this.target = target;

    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.drop_menu, "field 'mDropDownMenu'", DropDownMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MNClassifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;
  }
}
