/*
 * Sets SuggestDialogBuilder's suggestion EditText from a source view by id, and fails if that view
 * is missing or of another type. unbind clears the field and the target, and a second unbind
 * throws IllegalStateException.
 */
package com.cm.wechatgroup.ui.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;

public class SuggestDialogBuilder_ViewBinding implements Unbinder {
  private SuggestDialogBuilder target;

  @UiThread
  public SuggestDialogBuilder_ViewBinding(SuggestDialogBuilder target, View source) {
    this.target = target;

    // The quoted field description is what the lookup reports when the view cannot be found.
    target.mEditSuggest = Utils.findRequiredViewAsType(source, R.id.edit_suggest, "field 'mEditSuggest'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestDialogBuilder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditSuggest = null;
  }
}
