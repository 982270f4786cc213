/*
 * Looks up each view of the no-image row by id, stores it in the matching NoImgHolder field, and
 * clears those fields again on unbind.
 */
package com.cm.wechatgroup.ui.news.list.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;

public class NoImgHolder_ViewBinding implements Unbinder {
  private NoImgHolder target;

  @UiThread
  public NoImgHolder_ViewBinding(NoImgHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing or the view is
    // not of the given class.
    target.mItemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mItemTitle'", TextView.class);
    target.mItemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'mItemContent'", TextView.class);
    target.mItemReleaseTime = Utils.findRequiredViewAsType(source, R.id.item_release_time, "field 'mItemReleaseTime'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.news_item, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoImgHolder target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding holds no reference to the holder once unbinding starts.
    this.target = null;

    target.mItemTitle = null;
    target.mItemContent = null;
    target.mItemReleaseTime = null;
    target.mLinearLayout = null;
  }
}
