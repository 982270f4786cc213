package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout 1.x OnRefreshListener (not served for support-library apps):
 * called when the content is pulled down past the header and let go.
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
