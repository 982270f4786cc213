/*
 * Connects the seven annotated view fields of OrderActivity to views in a layout and later
 * releases them. The constructors look up each id in the given root with a type check. unbind
 * drops the activity reference and nulls every field, and it can succeed only once.
 */
package com.cm.wechatgroup.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.ui.order.compoent.ViewPagerForScrollerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // The decor view is the search root, covering the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup fail, with the field name in the
    // message.
    target.mBarTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'mBarTitle'", TextView.class);
    target.mBarBack = Utils.findRequiredViewAsType(source, R.id.bar_back, "field 'mBarBack'", RelativeLayout.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mTypeNameDesc = Utils.findRequiredViewAsType(source, R.id.type_name_desc, "field 'mTypeNameDesc'", TextView.class);
    target.mDiamondSrc = Utils.findRequiredViewAsType(source, R.id.diamond, "field 'mDiamondSrc'", ImageView.class);
    // The container must be a ViewPagerForScrollerView, because OrderActivity uses it as its
    // pager.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ViewPagerForScrollerView.class);
    target.mDetail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'mDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // target is cleared right after this check, so a repeated unbind always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the activity keeps no view references after unbinding.
    target.mBarTitle = null;
    target.mBarBack = null;
    target.mIndicator = null;
    target.mTypeNameDesc = null;
    target.mDiamondSrc = null;
    target.mContainer = null;
    target.mDetail = null;
  }
}
