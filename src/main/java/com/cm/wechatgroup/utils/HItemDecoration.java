package com.cm.wechatgroup.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A gap between the cards of a horizontal list.
 */
public class HItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int gap = ScreenUtils.dp2px(view.getContext(), 10);
        outRect.left = parent.getChildAdapterPosition(view) == 0 ? gap : 0;
        outRect.right = gap;
    }
}
