/*
 * Binds the nine view fields of SearchActivity to views found by id under ButterKnife's Unbinder
 * contract, and nulls them again on unbind. The one-argument constructor searches the activity
 * window's decor view, while the two-argument form searches any given root. Every lookup is
 * required, so a missing id or a wrong view type fails during binding, with the field name in the
 * message.
 */
package com.cm.wechatgroup.ui.search;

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

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set during binding; null means the bindings have already been cleared.
   */
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.mSearchCancel = Utils.findRequiredViewAsType(source, R.id.search_cancel, "field 'mSearchCancel'", TextView.class);
    target.mTvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'mTvClassify'", TextView.class);
    target.mSearchContent = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'mSearchContent'", EditText.class);
    target.mChangeGroup = Utils.findRequiredViewAsType(source, R.id.change_group, "field 'mChangeGroup'", TextView.class);
    target.mRecyclerFound = Utils.findRequiredViewAsType(source, R.id.recycler_found, "field 'mRecyclerFound'", RecyclerView.class);
    target.mClearHistory = Utils.findRequiredViewAsType(source, R.id.clear_history, "field 'mClearHistory'", TextView.class);
    target.mRecyclerHistory = Utils.findRequiredViewAsType(source, R.id.recycler_history, "field 'mRecyclerHistory'", RecyclerView.class);
    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'mSearchBar'", RelativeLayout.class);
    target.mPop = Utils.findRequiredViewAsType(source, R.id.s, "field 'mPop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // unbind may run only once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding references to its views after unbinding.
    target.mSearchCancel = null;
    target.mTvClassify = null;
    target.mSearchContent = null;
    target.mChangeGroup = null;
    target.mRecyclerFound = null;
    target.mClearHistory = null;
    target.mRecyclerHistory = null;
    target.mSearchBar = null;
    target.mPop = null;
  }
}
