/*
 * Resolves the six views of the three-image row by id into ThreeHolder's fields, and nulls them on
 * unbind.
 */
package com.cm.wechatgroup.ui.news.list.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;

public class ThreeHolder_ViewBinding implements Unbinder {
  private ThreeHolder target;

  @UiThread
  public ThreeHolder_ViewBinding(ThreeHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing or the view is
    // of another class; img_first, img_two and img_three must all be ImageViews.
    target.mItemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mItemTitle'", TextView.class);
    target.mImgFirst = Utils.findRequiredViewAsType(source, R.id.img_first, "field 'mImgFirst'", ImageView.class);
    target.mImgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'mImgTwo'", ImageView.class);
    target.mImgThree = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'mImgThree'", ImageView.class);
    target.mItemReleaseTime = Utils.findRequiredViewAsType(source, R.id.item_release_time, "field 'mItemReleaseTime'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.news_item, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeHolder target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, including all three image views, so the holder keeps
    // no reference to the row's views.
    target.mItemTitle = null;
    target.mImgFirst = null;
    target.mImgTwo = null;
    target.mImgThree = null;
    target.mItemReleaseTime = null;
    target.mLinearLayout = null;
  }
}
