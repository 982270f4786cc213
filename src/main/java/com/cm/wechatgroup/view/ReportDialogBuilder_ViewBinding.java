package com.cm.wechatgroup.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;

public class ReportDialogBuilder_ViewBinding implements Unbinder {
  private ReportDialogBuilder target;

  @UiThread
  public ReportDialogBuilder_ViewBinding(ReportDialogBuilder target, View source) {
    this.target = target;

    target.mContentReport = Utils.findRequiredViewAsType(source, R.id.content_report, "field 'mContentReport'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportDialogBuilder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentReport = null;
  }
}
