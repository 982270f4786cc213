package com.cm.wechatgroup.ui.wg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.view.dropmenu.DropDownMenu;

/**
 * Binds mDropDownMenu to R.id.drop_menu; the view is required, so a missing id fails when the
 * binding is built.
 */
public class WechatGroupActivity_ViewBinding implements Unbinder {
  private WechatGroupActivity target;

  @UiThread
  public WechatGroupActivity_ViewBinding(WechatGroupActivity target) {
    // Searches the whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WechatGroupActivity_ViewBinding(WechatGroupActivity target, View source) {
    this.target = target;

    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.drop_menu, "field 'mDropDownMenu'", DropDownMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WechatGroupActivity target = this.target;
    // Unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;
  }
}
