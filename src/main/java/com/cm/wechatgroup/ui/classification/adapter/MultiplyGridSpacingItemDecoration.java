/*
 * Adds 7dp gutters between the cells of a three-column grid backed by MultiplyAdapter, and picks
 * each item's offsets by asking the adapter for that item's view type. Cells of types 1 and 2 get
 * split side insets and a top gap, while title rows of type 3 get the default offsets.
 */
package com.cm.wechatgroup.ui.classification.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cm.wechatgroup.utils.ScreenUtils;
import com.orhanobut.logger.Logger;

public class MultiplyGridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private MultiplyAdapter mMultiplyAdapter;
    private int spanCount = 3;

    public MultiplyGridSpacingItemDecoration(Context context, MultiplyAdapter mMultiplyAdapter) {
        this.mMultiplyAdapter = mMultiplyAdapter;
        spacing = ScreenUtils.dp2px(context, 7);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //获得Position
        int layoutPosition = parent.getChildAdapterPosition(view);
        // Counts columns from the item after position 0. For example, position 4 gives (4 - 1) % 3
        // = 0.
        int index = (layoutPosition - 1) % spanCount;

        switch (mMultiplyAdapter.getItemViewType(layoutPosition)) {
            case 1:
                Logger.d(" -- TYPE_ONE");
                Logger.d(" -- Position -- " + layoutPosition);
                // Splits one gap across neighbours so that a cell's right inset plus the next
                // cell's left inset always equals spacing. With spacing 21: index 0 gives 0 and
                // 14, index 1 gives 7 and 7, index 2 gives 14 and 0.
                outRect.left = spacing * (index) / spanCount;
                outRect.right = spacing - spacing * (1 + index) / spanCount;
                // Positions below the span count get no top gap.
                if (layoutPosition >= spanCount) {
                    outRect.top = spacing;
                }
                break;
            case 2:
                Logger.d(" -- TYPE_TWO");
                Logger.d(" -- Position -- " + layoutPosition);
                outRect.left = spacing * (index) / spanCount;
                outRect.right = spacing - spacing * (1 + index) / spanCount;
                if (layoutPosition >= spanCount) {
                    outRect.top = spacing;
                }
                break;
            case 3:
                super.getItemOffsets(outRect, view, parent, state);
                break;
        }
    }
}
