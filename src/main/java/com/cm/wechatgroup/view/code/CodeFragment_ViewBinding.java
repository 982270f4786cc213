package com.cm.wechatgroup.view.code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;

public class CodeFragment_ViewBinding implements Unbinder {
  private CodeFragment target;

  @UiThread
  public CodeFragment_ViewBinding(CodeFragment target, View source) {
    this.target = target;

    target.mImgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'mImgCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgCode = null;
  }
}
