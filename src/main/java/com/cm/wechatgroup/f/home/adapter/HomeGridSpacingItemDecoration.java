/*
 * Computes per-item grid offsets so that columns get even gaps, with an optional outer margin. It
 * asks the group adapter for each child's view type so the header row is skipped. It also shifts
 * positions by one, so the first grid item counts as column 0.
 */
package com.cm.wechatgroup.f.home.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cm.wechatgroup.utils.LoggerUtils;

public class HomeGridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;
    /**
     * Only the four-argument constructor sets this. getItemOffsets reads view types through it.
     */
    private GroupListAdapter mGroupListAdapter;

    public HomeGridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    public HomeGridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge, GroupListAdapter mGroupListAdapter) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.mGroupListAdapter = mGroupListAdapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view); // item position
        int type = mGroupListAdapter.getItemViewType(position);
        LoggerUtils.Logger("HEADER_VIEW", type);
        // 273 is the header view type, which gets no offsets
        if (type != 273) {
            // This assumes the header sits at adapter position 0. Position 1 becomes index 0, the
            // first column of the first row.
            int index = position - 1; // position without the header

            int column = index % spanCount; // item column
            if (includeEdge) {
                // Each column splits the spacing so that every gap between columns equals spacing.
                // With spanCount 3 and spacing 30, columns get left/right of 30/10, 20/20 and
                // 10/30. Inner gaps are then 10+20=30, and both outer edges are 30.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row (indexes 0 to spanCount-1) gets a top margin. Every item gets
                // a bottom margin, so rows are separated by spacing.
                if (index < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, spanCount 3 and spacing 30 give left/right of 0/20, 10/10 and
                // 20/0. Inner gaps are 30 and the outer edges are 0.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // Here the first row gets no top offset, and every later row gets spacing above
                // it.
                if (index >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
}
