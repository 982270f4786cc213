/*
 * Looks up each view that WActivity marks with @BindView by its id and stores it in the activity's
 * package-private field; unbind clears those fields again.
 */
package com.cm.wechatgroup.ui.wallet.n;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; it is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private WActivity target;

  /**
   * Searches the activity's window decor view, so the activity's content view must already be set
   * when this runs.
   */
  @UiThread
  public WActivity_ViewBinding(WActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WActivity_ViewBinding(WActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the layout or the
    // view has a different type, so these ids and types must stay in step with WActivity's
    // @BindView declarations.
    target.mChangeBg = Utils.findRequiredViewAsType(source, R.id.change_bg, "field 'mChangeBg'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
    target.mGuideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'mGuideline'", Guideline.class);
    target.mChangeBalance = Utils.findRequiredViewAsType(source, R.id.change_balance, "field 'mChangeBalance'", TextView.class);
    target.mChangeLlDiamond = Utils.findRequiredViewAsType(source, R.id.change_ll_diamond, "field 'mChangeLlDiamond'", LinearLayout.class);
    target.mChangeNotice = Utils.findRequiredViewAsType(source, R.id.change_notice, "field 'mChangeNotice'", ImageView.class);
    target.mChangeChargeImg = Utils.findRequiredViewAsType(source, R.id.change_charge_img, "field 'mChangeChargeImg'", ImageView.class);
    target.mChangeChargeTv = Utils.findRequiredViewAsType(source, R.id.change_charge_tv, "field 'mChangeChargeTv'", TextView.class);
    target.mChangeDetailImg = Utils.findRequiredViewAsType(source, R.id.change_detail_img, "field 'mChangeDetailImg'", ImageView.class);
    target.mChangeDetailTv = Utils.findRequiredViewAsType(source, R.id.change_detail_tv, "field 'mChangeDetailTv'", TextView.class);
    target.mChangeTitleTv = Utils.findRequiredViewAsType(source, R.id.change_title_tv, "field 'mChangeTitleTv'", TextView.class);
    target.mRlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'mRlAll'", RelativeLayout.class);
    target.mDataRecycler = Utils.findRequiredViewAsType(source, R.id.data_recycler, "field 'mDataRecycler'", RecyclerView.class);
    target.mBalance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'mBalance'", TextView.class);
    target.mRecharge = Utils.findRequiredViewAsType(source, R.id.re_charge, "field 'mRecharge'", RelativeLayout.class);
    target.mDetail = Utils.findRequiredViewAsType(source, R.id.charge_detail, "field 'mDetail'", RelativeLayout.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.choose, "field 'mIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer holds references to its views, and any later use of these
    // fields sees null.
    target.mChangeBg = null;
    target.mTitle = null;
    target.mBack = null;
    target.mGuideline = null;
    target.mChangeBalance = null;
    target.mChangeLlDiamond = null;
    target.mChangeNotice = null;
    target.mChangeChargeImg = null;
    target.mChangeChargeTv = null;
    target.mChangeDetailImg = null;
    target.mChangeDetailTv = null;
    target.mChangeTitleTv = null;
    target.mRlAll = null;
    target.mDataRecycler = null;
    target.mBalance = null;
    target.mRecharge = null;
    target.mDetail = null;
    target.mIndicator = null;
  }
}
