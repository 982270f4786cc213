package com.cm.wechatgroup.ui.sp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.view.dropmenu.DropDownMenu;

public class SecondPersonActivity_ViewBinding implements Unbinder {
  private SecondPersonActivity target;

  @UiThread
  public SecondPersonActivity_ViewBinding(SecondPersonActivity target) {
    // With no explicit source, views are looked up in the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondPersonActivity_ViewBinding(SecondPersonActivity target, View source) {
    this.target = target;

    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondPersonActivity target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;
  }
}
