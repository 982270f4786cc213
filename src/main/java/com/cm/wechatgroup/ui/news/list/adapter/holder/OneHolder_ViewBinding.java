/*
 * Resolves the five views of the one-image row by id into OneHolder's fields, and nulls them on
 * unbind.
 */
package com.cm.wechatgroup.ui.news.list.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;

public class OneHolder_ViewBinding implements Unbinder {
  private OneHolder target;

  @UiThread
  public OneHolder_ViewBinding(OneHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing or the view is
    // of another class; point must be a TextView in the layout.
    target.mItemImgOne = Utils.findRequiredViewAsType(source, R.id.item_img_one, "field 'mItemImgOne'", ImageView.class);
    target.mItemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mItemTitle'", TextView.class);
    target.mItemReleaseTime = Utils.findRequiredViewAsType(source, R.id.item_release_time, "field 'mItemReleaseTime'", TextView.class);
    target.mPoint = Utils.findRequiredViewAsType(source, R.id.point, "field 'mPoint'", TextView.class);
    target.mNewsItem = Utils.findRequiredViewAsType(source, R.id.news_item, "field 'mNewsItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneHolder target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's references to the row's views, so the holder no longer keeps them
    // reachable.
    target.mItemImgOne = null;
    target.mItemTitle = null;
    target.mItemReleaseTime = null;
    target.mPoint = null;
    target.mNewsItem = null;
  }
}
