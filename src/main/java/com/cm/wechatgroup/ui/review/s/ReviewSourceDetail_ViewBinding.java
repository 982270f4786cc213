/*
 * Assigns each @BindView field of ReviewSourceDetail to the view with the matching id, and clears
 * those fields again in unbind. The one-argument constructor uses the activity window's decor view
 * as the lookup root and delegates to the two-argument form, which does the lookups. mCoverAdapter
 * has no binding because initView creates it.
 */
package com.cm.wechatgroup.ui.review.s;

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

public class ReviewSourceDetail_ViewBinding implements Unbinder {
  private ReviewSourceDetail target;

  @UiThread
  public ReviewSourceDetail_ViewBinding(ReviewSourceDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewSourceDetail_ViewBinding(ReviewSourceDetail target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent from the layout or the
    // view has a different type, so each of these ids must exist in the inflated layout.
    target.mBarBack = Utils.findRequiredViewAsType(source, R.id.bar_back, "field 'mBarBack'", LinearLayout.class);
    target.mBarShare = Utils.findRequiredViewAsType(source, R.id.bar_share, "field 'mBarShare'", LinearLayout.class);
    target.mPersonIcon = Utils.findRequiredViewAsType(source, R.id.source_icon, "field 'mPersonIcon'", ImageView.class);
    target.mPersonName = Utils.findRequiredViewAsType(source, R.id.source_name, "field 'mPersonName'", TextView.class);
    target.mPersonReleaseTime = Utils.findRequiredViewAsType(source, R.id.source_release_time, "field 'mPersonReleaseTime'", TextView.class);
    target.mPersonType = Utils.findRequiredViewAsType(source, R.id.source_type, "field 'mPersonType'", TextView.class);
    target.mPersonLocation = Utils.findRequiredViewAsType(source, R.id.source_location, "field 'mPersonLocation'", TextView.class);
    target.mPersonReport = Utils.findRequiredViewAsType(source, R.id.source_report, "field 'mPersonReport'", TextView.class);
    target.mCoverView = Utils.findRequiredViewAsType(source, R.id.cover_view, "field 'mCoverView'", CoverView.class);
    target.mPersonWatched = Utils.findRequiredViewAsType(source, R.id.source_watched, "field 'mPersonWatched'", TextView.class);
    target.mCollect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'mCollect'", Button.class);
    target.mPersonIndicator = Utils.findRequiredViewAsType(source, R.id.source_indicator, "field 'mPersonIndicator'", MagicIndicator.class);
    target.mPersonItem = Utils.findRequiredViewAsType(source, R.id.source_item, "field 'mPersonItem'", MyViewPager.class);
    target.mPersonDesc = Utils.findRequiredViewAsType(source, R.id.source_desc, "field 'mPersonDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewSourceDetail target = this.target;
    // Clearing target before the fields means a second unbind call reaches this check and throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the screen's references to its views, so unbind must not be
    // followed by any use of them.
    target.mBarBack = null;
    target.mBarShare = null;
    target.mPersonIcon = null;
    target.mPersonName = null;
    target.mPersonReleaseTime = null;
    target.mPersonType = null;
    target.mPersonLocation = null;
    target.mPersonReport = null;
    target.mCoverView = null;
    target.mPersonWatched = null;
    target.mCollect = null;
    target.mPersonIndicator = null;
    target.mPersonItem = null;
    target.mPersonDesc = null;
  }
}
