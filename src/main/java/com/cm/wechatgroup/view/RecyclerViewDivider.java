package com.cm.wechatgroup.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cm.wechatgroup.R;

/**
 * A one-pixel line between the rows (or columns) of a list.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    private final int mOrientation;
    private final Paint mPaint = new Paint();

    public RecyclerViewDivider(Context context, int orientation) {
        mOrientation = orientation;
        mPaint.setColor(ContextCompat.getColor(context, R.color.gray));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.bottom = 1;
        } else {
            outRect.right = 1;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + 1, mPaint);
            } else {
                c.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + 1, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
