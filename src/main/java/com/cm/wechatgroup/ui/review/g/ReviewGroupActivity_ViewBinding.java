/*
 * Connects each of the activity's @BindView fields to the view with the matching id in its layout,
 * and clears them again on unbind. The one-argument constructor searches from the window's decor
 * view. The two-argument one looks up each id with findRequiredViewAsType, which requires the view
 * to exist and to have the field's class. unbind nulls every field and the stored target, so it
 * can run only once.
 */
package com.cm.wechatgroup.ui.review.g;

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

public class ReviewGroupActivity_ViewBinding implements Unbinder {
  private ReviewGroupActivity target;

  @UiThread
  public ReviewGroupActivity_ViewBinding(ReviewGroupActivity target) {
    // The decor view is the window's root, so any id in the content layout is found under it; the
    // activity's content view has to be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewGroupActivity_ViewBinding(ReviewGroupActivity target, View source) {
    this.target = target;

    target.mCoverView = Utils.findRequiredViewAsType(source, R.id.cover_view, "field 'mCoverView'", CoverView.class);
    target.mBarBack = Utils.findRequiredViewAsType(source, R.id.bar_back, "field 'mBarBack'", LinearLayout.class);
    target.mBarShare = Utils.findRequiredViewAsType(source, R.id.bar_share, "field 'mBarShare'", LinearLayout.class);
    target.mGroupIcon = Utils.findRequiredViewAsType(source, R.id.img_group_icon, "field 'mGroupIcon'", ImageView.class);
    target.mGroupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'mGroupName'", TextView.class);
    target.mGroupReleaseTime = Utils.findRequiredViewAsType(source, R.id.group_release_time, "field 'mGroupReleaseTime'", TextView.class);
    target.mGroupType = Utils.findRequiredViewAsType(source, R.id.group_type, "field 'mGroupType'", TextView.class);
    target.mGroupLocation = Utils.findRequiredViewAsType(source, R.id.group_location, "field 'mGroupLocation'", TextView.class);
    target.mGroupReport = Utils.findRequiredViewAsType(source, R.id.group_report, "field 'mGroupReport'", TextView.class);
    target.mGroupWatched = Utils.findRequiredViewAsType(source, R.id.group_watched, "field 'mGroupWatched'", TextView.class);
    target.mCollect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'mCollect'", Button.class);
    target.mGroupIndicator = Utils.findRequiredViewAsType(source, R.id.group_indicator, "field 'mGroupIndicator'", MagicIndicator.class);
    target.mGroupItem = Utils.findRequiredViewAsType(source, R.id.group_item, "field 'mGroupItem'", MyViewPager.class);
    target.mGroupDesc = Utils.findRequiredViewAsType(source, R.id.group_desc, "field 'mGroupDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewGroupActivity target = this.target;
    // target doubles as the bound flag: it is cleared before the fields, so a second unbind call
    // throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity holds no references to the views it had bound.
    target.mCoverView = null;
    target.mBarBack = null;
    target.mBarShare = null;
    target.mGroupIcon = null;
    target.mGroupName = null;
    target.mGroupReleaseTime = null;
    target.mGroupType = null;
    target.mGroupLocation = null;
    target.mGroupReport = null;
    target.mGroupWatched = null;
    target.mCollect = null;
    target.mGroupIndicator = null;
    target.mGroupItem = null;
    target.mGroupDesc = null;
  }
}
