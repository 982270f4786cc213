/*
 * Binds the activity's annotated view fields. A constructor looks up each id in the given root
 * view and assigns the view with the matching type, and unbind sets every field back to null. The
 * single-argument constructor uses the activity window's decor view as that root, so the layout
 * must already be set for the lookups to succeed. unbind may run only once, because a second call
 * finds target cleared and throws.
 */
package com.cm.wechatgroup.ui.review.n;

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

public class MNDetailActivity_ViewBinding implements Unbinder {
  private MNDetailActivity target;

  @UiThread
  public MNDetailActivity_ViewBinding(MNDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MNDetailActivity_ViewBinding(MNDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent from the layout or
    // the view has another type. Any layout change must therefore keep every one of these ids and
    // types.
    target.mBarBack = Utils.findRequiredViewAsType(source, R.id.bar_back, "field 'mBarBack'", LinearLayout.class);
    target.mBarShare = Utils.findRequiredViewAsType(source, R.id.bar_share, "field 'mBarShare'", LinearLayout.class);
    target.mMnIcon = Utils.findRequiredViewAsType(source, R.id.mn_icon, "field 'mMnIcon'", ImageView.class);
    target.mMnName = Utils.findRequiredViewAsType(source, R.id.mn_name, "field 'mMnName'", TextView.class);
    target.mMnReleaseTime = Utils.findRequiredViewAsType(source, R.id.mn_release_time, "field 'mMnReleaseTime'", TextView.class);
    target.mMnType = Utils.findRequiredViewAsType(source, R.id.mn_type, "field 'mMnType'", TextView.class);
    target.mMnLocation = Utils.findRequiredViewAsType(source, R.id.mn_location, "field 'mMnLocation'", TextView.class);
    target.mMnReport = Utils.findRequiredViewAsType(source, R.id.mn_report, "field 'mMnReport'", TextView.class);
    target.mCoverView = Utils.findRequiredViewAsType(source, R.id.cover_view, "field 'mCoverView'", CoverView.class);
    target.mMnWatched = Utils.findRequiredViewAsType(source, R.id.mn_watched, "field 'mMnWatched'", TextView.class);
    target.mCollect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'mCollect'", Button.class);
    target.mMnDesc = Utils.findRequiredViewAsType(source, R.id.mn_desc, "field 'mMnDesc'", TextView.class);
    target.mMnIndicator = Utils.findRequiredViewAsType(source, R.id.mn_indicator, "field 'mMnIndicator'", MagicIndicator.class);
    target.mMnItem = Utils.findRequiredViewAsType(source, R.id.mn_item, "field 'mMnItem'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MNDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the check above instead of
    // clearing the fields again.
    this.target = null;

    target.mBarBack = null;
    target.mBarShare = null;
    target.mMnIcon = null;
    target.mMnName = null;
    target.mMnReleaseTime = null;
    target.mMnType = null;
    target.mMnLocation = null;
    target.mMnReport = null;
    target.mCoverView = null;
    target.mMnWatched = null;
    target.mCollect = null;
    target.mMnDesc = null;
    target.mMnIndicator = null;
    target.mMnItem = null;
  }
}
