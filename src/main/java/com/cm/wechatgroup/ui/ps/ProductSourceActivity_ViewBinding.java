/*
 * Looks up each of the activity's six annotated views by id in a given root view, checks its type
 * and stores it in the matching field. unbind clears those fields again and works only once per
 * binding.
 */
package com.cm.wechatgroup.ui.ps;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cm.wechatgroup.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductSourceActivity_ViewBinding implements Unbinder {
  private ProductSourceActivity target;

  @UiThread
  public ProductSourceActivity_ViewBinding(ProductSourceActivity target) {
    // With only the activity given, the root is its window's decor view, so the lookups cover the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductSourceActivity_ViewBinding(ProductSourceActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the id is absent or the view has
    // another type.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BGABanner.class);
    target.mClassifyResource = Utils.findRequiredViewAsType(source, R.id.classify_resource, "field 'mClassifyResource'", RecyclerView.class);
    target.mResourceList = Utils.findRequiredViewAsType(source, R.id.resource_list, "field 'mResourceList'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSourceActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mBanner = null;
    target.mClassifyResource = null;
    target.mResourceList = null;
    target.mSmartRefreshLayout = null;
  }
}
