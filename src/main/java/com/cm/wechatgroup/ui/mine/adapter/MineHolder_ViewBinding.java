/*
 * Wires MineHolder's annotated fields to views in its item layout and later clears them again, one
 * bind and one unbind per instance.
 */
package com.cm.wechatgroup.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;

public class MineHolder_ViewBinding implements Unbinder {
  private MineHolder target;

  @UiThread
  public MineHolder_ViewBinding(MineHolder target, View source) {
    this.target = target;

    // Each lookup is a required one, so a layout that lacks any of these ids, or holds a view of
    // another type, makes binding throw instead of leaving a field null.
    target.mItemType = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'mItemType'", ImageView.class);
    target.mItemTypeName = Utils.findRequiredViewAsType(source, R.id.item_type_name, "field 'mItemTypeName'", TextView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.item_rl, "field 'mRelativeLayout'", LinearLayout.class);
    target.mView1 = Utils.findRequiredView(source, R.id.line1, "field 'mView1'");
    target.mView3 = Utils.findRequiredView(source, R.id.line3, "field 'mView3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MineHolder target = this.target;
    // Nulling target before the fields makes a second unbind call throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemType = null;
    target.mItemTypeName = null;
    target.mRelativeLayout = null;
    target.mView1 = null;
    target.mView3 = null;
  }
}
