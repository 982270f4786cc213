/*
 * Looks up the activity's drop-down menu by id and assigns it to the activity field. unbind nulls
 * the field and the target, so a second unbind throws IllegalStateException.
 */
package com.cm.wechatgroup.ui.sg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.view.dropmenu.DropDownMenu;

public class SecondGroupActivity_ViewBinding implements Unbinder {
  private SecondGroupActivity target;

  @UiThread
  public SecondGroupActivity_ViewBinding(SecondGroupActivity target) {
    // Without a source view, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondGroupActivity_ViewBinding(SecondGroupActivity target, View source) {
    this.target = target;

    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;
  }
}
