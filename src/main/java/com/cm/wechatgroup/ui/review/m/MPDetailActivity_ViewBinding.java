/*
 * Binds each @BindView field of MPDetailActivity to its view by id and clears those fields on
 * unbind. The one-argument constructor searches the activity window's decor view; the two-argument
 * one searches any given root view. Each lookup throws if the id is missing or the view has the
 * wrong class, and the message names the field. unbind works once: it drops the target first, so a
 * second call throws IllegalStateException.
 */
package com.cm.wechatgroup.ui.review.m;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.view.MyViewPager;
import com.cm.wechatgroup.view.cover.CoverView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MPDetailActivity_ViewBinding implements Unbinder {
  private MPDetailActivity target;

  @UiThread
  public MPDetailActivity_ViewBinding(MPDetailActivity target) {
    // Searches the whole window, so the activity's content view has to be set before this runs, or
    // every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MPDetailActivity_ViewBinding(MPDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is not
    // found under source, or when the view found is not of the requested class.
    target.mBarBack = Utils.findRequiredViewAsType(source, R.id.bar_back, "field 'mBarBack'", LinearLayout.class);
    target.mBarShare = Utils.findRequiredViewAsType(source, R.id.bar_share, "field 'mBarShare'", LinearLayout.class);
    target.mMiniIcon = Utils.findRequiredViewAsType(source, R.id.mini_icon, "field 'mMiniIcon'", ImageView.class);
    target.mMiniName = Utils.findRequiredViewAsType(source, R.id.mini_name, "field 'mMiniName'", TextView.class);
    target.mMiniReleaseTime = Utils.findRequiredViewAsType(source, R.id.mini_release_time, "field 'mMiniReleaseTime'", TextView.class);
    target.mMiniType = Utils.findRequiredViewAsType(source, R.id.mini_type, "field 'mMiniType'", TextView.class);
    target.mMiniLocation = Utils.findRequiredViewAsType(source, R.id.mini_location, "field 'mMiniLocation'", TextView.class);
    target.mMiniReport = Utils.findRequiredViewAsType(source, R.id.mini_report, "field 'mMiniReport'", TextView.class);
    target.mCoverView = Utils.findRequiredViewAsType(source, R.id.cover_view, "field 'mCoverView'", CoverView.class);
    target.mMiniWatched = Utils.findRequiredViewAsType(source, R.id.mini_watched, "field 'mMiniWatched'", TextView.class);
    target.mCollect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'mCollect'", Button.class);
    target.mMiniDesc = Utils.findRequiredViewAsType(source, R.id.mini_desc, "field 'mMiniDesc'", TextView.class);
    target.mMiniIndicator = Utils.findRequiredViewAsType(source, R.id.mini_indicator, "field 'mMiniIndicator'", MagicIndicator.class);
    target.mMiniItem = Utils.findRequiredViewAsType(source, R.id.mini_item, "field 'mMiniItem'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MPDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call stops at the check above.
    this.target = null;

    // After this, every bound view field of the activity is null, so code that reads them after
    // unbind gets null.
    target.mBarBack = null;
    target.mBarShare = null;
    target.mMiniIcon = null;
    target.mMiniName = null;
    target.mMiniReleaseTime = null;
    target.mMiniType = null;
    target.mMiniLocation = null;
    target.mMiniReport = null;
    target.mCoverView = null;
    target.mMiniWatched = null;
    target.mCollect = null;
    target.mMiniDesc = null;
    target.mMiniIndicator = null;
    target.mMiniItem = null;
  }
}
