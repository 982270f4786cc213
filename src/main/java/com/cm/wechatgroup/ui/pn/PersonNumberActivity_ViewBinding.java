/*
 * Butter Knife binding for PersonNumberActivity. It finds the drop-down menu view by id and stores
 * it in mDropDownMenu, and unbind clears that field.
 */
package com.cm.wechatgroup.ui.pn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.view.dropmenu.DropDownMenu;

public class PersonNumberActivity_ViewBinding implements Unbinder {
  private PersonNumberActivity target;

  @UiThread
  public PersonNumberActivity_ViewBinding(PersonNumberActivity target) {
    // Without an explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonNumberActivity_ViewBinding(PersonNumberActivity target, View source) {
    this.target = target;

    // Throws if no view with this id exists or if it is not a DropDownMenu.
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.drop_menu, "field 'mDropDownMenu'", DropDownMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonNumberActivity target = this.target;
    // A second unbind throws, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;
  }
}
