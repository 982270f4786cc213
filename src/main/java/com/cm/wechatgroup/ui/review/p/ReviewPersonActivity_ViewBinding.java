/*
 * Assigns the activity's @BindView fields to their layout views and clears them again. The
 * one-argument constructor searches the activity's window decor view. The two-argument one
 * searches any given root and fills all fourteen view fields by id, and
 * Utils.findRequiredViewAsType fails when a view is missing or of another class. unbind nulls
 * every field so the activity stops referencing its views, and it can succeed only once per
 * binding.
 */
package com.cm.wechatgroup.ui.review.p;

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

public class ReviewPersonActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private ReviewPersonActivity target;

  @UiThread
  public ReviewPersonActivity_ViewBinding(ReviewPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewPersonActivity_ViewBinding(ReviewPersonActivity target, View source) {
    this.target = target;

    // The quoted field description goes into the exception message when the id is not found or the
    // view has the wrong class.
    target.mBarBack = Utils.findRequiredViewAsType(source, R.id.bar_back, "field 'mBarBack'", LinearLayout.class);
    target.mBarShare = Utils.findRequiredViewAsType(source, R.id.bar_share, "field 'mBarShare'", LinearLayout.class);
    target.mPersonIcon = Utils.findRequiredViewAsType(source, R.id.person_icon, "field 'mPersonIcon'", ImageView.class);
    target.mPersonName = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'mPersonName'", TextView.class);
    target.mPersonReleaseTime = Utils.findRequiredViewAsType(source, R.id.person_release_time, "field 'mPersonReleaseTime'", TextView.class);
    target.mPersonType = Utils.findRequiredViewAsType(source, R.id.person_type, "field 'mPersonType'", TextView.class);
    target.mPersonLocation = Utils.findRequiredViewAsType(source, R.id.person_location, "field 'mPersonLocation'", TextView.class);
    target.mPersonReport = Utils.findRequiredViewAsType(source, R.id.person_report, "field 'mPersonReport'", TextView.class);
    target.mCoverView = Utils.findRequiredViewAsType(source, R.id.cover_view, "field 'mCoverView'", CoverView.class);
    target.mPersonWatched = Utils.findRequiredViewAsType(source, R.id.person_watched, "field 'mPersonWatched'", TextView.class);
    target.mCollect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'mCollect'", Button.class);
    target.mPersonIndicator = Utils.findRequiredViewAsType(source, R.id.person_indicator, "field 'mPersonIndicator'", MagicIndicator.class);
    target.mPersonItem = Utils.findRequiredViewAsType(source, R.id.person_item, "field 'mPersonItem'", MyViewPager.class);
    target.mPersonDesc = Utils.findRequiredViewAsType(source, R.id.person_desc, "field 'mPersonDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewPersonActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding itself also drops its reference to the activity.
    this.target = null;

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
