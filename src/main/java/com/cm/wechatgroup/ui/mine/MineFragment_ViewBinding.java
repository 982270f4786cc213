/*
 * Binds MineFragment's five view fields from a root view and clears them again. The constructor
 * looks up each id in source and casts the result to the field's type, and the lookup is a
 * required one for every field. unbind nulls the target reference first and then every field, and
 * a second call to unbind throws IllegalStateException.
 */
package com.cm.wechatgroup.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'mUserIcon'", ImageView.class);
    target.mUserChangeInfo = Utils.findRequiredViewAsType(source, R.id.user_change_info, "field 'mUserChangeInfo'", LinearLayout.class);
    target.mUserItem = Utils.findRequiredViewAsType(source, R.id.user_item, "field 'mUserItem'", RecyclerView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'mToolBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // target becomes null after the first unbind, which is how a repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserName = null;
    target.mUserIcon = null;
    target.mUserChangeInfo = null;
    target.mUserItem = null;
    target.mToolBar = null;
  }
}
