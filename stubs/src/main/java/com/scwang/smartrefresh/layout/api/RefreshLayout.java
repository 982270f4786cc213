package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x RefreshLayout (not served for support-library apps): the
 * layout as its refresh and load-more listeners see it.
 */
public interface RefreshLayout {
    /** Ends a refresh after delayed ms (0: now). */
    RefreshLayout finishRefresh(int delayed);

    /** Ends a load-more after delayed ms (0: now). */
    RefreshLayout finishLoadMore(int delayed);

    /** true: pulling up only shows "没有更多数据了" and loads nothing, until set false again. */
    RefreshLayout setNoMoreData(boolean noMoreData);
}
