package com.cm.wechatgroup.ui.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cm.wechatgroup.R;

public class GuidePage_ViewBinding implements Unbinder {
  private GuidePage target;

  @UiThread
  public GuidePage_ViewBinding(GuidePage target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidePage_ViewBinding(GuidePage target, View source) {
    this.target = target;

    target.mBackgroundBanner = Utils.findRequiredViewAsType(source, R.id.banner_guide_background, "field 'mBackgroundBanner'", BGABanner.class);
    target.mForegroundBanner = Utils.findRequiredViewAsType(source, R.id.banner_guide_foreground, "field 'mForegroundBanner'", BGABanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidePage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackgroundBanner = null;
    target.mForegroundBanner = null;
  }
}
