/*
 * Fills MixGroupViewHolder's seven view fields by looking up each id inside the row view, and
 * nulls them again on unbind. Each lookup fails when the id is missing or the view has another
 * type, and the quoted field name appears in that failure message. ButterKnife.bind in the
 * holder's constructor creates this binding.
 */
package com.cm.wechatgroup.f.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;

public class MixGroupViewHolder_ViewBinding implements Unbinder {
  private MixGroupViewHolder target;

  @UiThread
  public MixGroupViewHolder_ViewBinding(MixGroupViewHolder target, View source) {
    this.target = target;

    target.mVipIcon = Utils.findRequiredViewAsType(source, R.id.vip_icon, "field 'mVipIcon'", ImageView.class);
    target.mCorner = Utils.findRequiredViewAsType(source, R.id.corner, "field 'mCorner'", ImageView.class);
    target.mVipTitle = Utils.findRequiredViewAsType(source, R.id.vip_title, "field 'mVipTitle'", TextView.class);
    target.mVipContent = Utils.findRequiredViewAsType(source, R.id.vip_content, "field 'mVipContent'", TextView.class);
    target.mVipClickRate = Utils.findRequiredViewAsType(source, R.id.vip_click_rate, "field 'mVipClickRate'", TextView.class);
    target.mVipLocation = Utils.findRequiredViewAsType(source, R.id.vip_location, "field 'mVipLocation'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.vip_ll_item, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a second unbind throws IllegalStateException instead
    // of running twice.
    MixGroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVipIcon = null;
    target.mCorner = null;
    target.mVipTitle = null;
    target.mVipContent = null;
    target.mVipClickRate = null;
    target.mVipLocation = null;
    target.mLinearLayout = null;
  }
}
