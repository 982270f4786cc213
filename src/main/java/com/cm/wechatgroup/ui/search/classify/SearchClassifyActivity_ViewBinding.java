/*
 * Binds the activity's seven view fields by id from a view tree, checking each view's type, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as the
 * root. unbind works once: it drops its target and throws on a second call.
 */
package com.cm.wechatgroup.ui.search.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchClassifyActivity_ViewBinding implements Unbinder {
  private SearchClassifyActivity target;

  @UiThread
  public SearchClassifyActivity_ViewBinding(SearchClassifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchClassifyActivity_ViewBinding(SearchClassifyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mSearchCancel = Utils.findRequiredViewAsType(source, R.id.search_cancel, "field 'mSearchCancel'", LinearLayout.class);
    target.mTvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'mTvClassify'", TextView.class);
    target.mSearchContent = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'mSearchContent'", EditText.class);
    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'mSearchBar'", RelativeLayout.class);
    target.mSearchRecycler = Utils.findRequiredViewAsType(source, R.id.search_recycler, "field 'mSearchRecycler'", RecyclerView.class);
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'mSmart'", SmartRefreshLayout.class);
    target.mPop = Utils.findRequiredViewAsType(source, R.id.s, "field 'mPop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchClassifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a repeated unbind fails at the check
    // above instead of clearing twice.
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbind.
    target.mSearchCancel = null;
    target.mTvClassify = null;
    target.mSearchContent = null;
    target.mSearchBar = null;
    target.mSearchRecycler = null;
    target.mSmart = null;
    target.mPop = null;
  }
}
