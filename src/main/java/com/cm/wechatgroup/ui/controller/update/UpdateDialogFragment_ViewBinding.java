package com.cm.wechatgroup.ui.controller.update;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;
import com.daimajia.numberprogressbar.NumberProgressBar;

public class UpdateDialogFragment_ViewBinding implements Unbinder {
  private UpdateDialogFragment target;

  @UiThread
  public UpdateDialogFragment_ViewBinding(UpdateDialogFragment target, View source) {
    this.target = target;

    target.mNumberProgressBar = Utils.findRequiredViewAsType(source, R.id.number_progress_bar, "field 'mNumberProgressBar'", NumberProgressBar.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", LinearLayout.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'mCancel'", TextView.class);
    target.mSure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'mSure'", TextView.class);
    target.mBottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'mBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumberProgressBar = null;
    target.mProgress = null;
    target.mCancel = null;
    target.mSure = null;
    target.mBottom = null;
  }
}
