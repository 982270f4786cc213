package am.widget.wraplayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for WrapLayout's WrapLayout (not served for support-library apps): places its children
 * left to right, starting a new row when the next child does not fit, with the set spacing between
 * children and rows; the gravity's vertical part aligns children of different heights in a row.
 */
public class WrapLayout extends ViewGroup {
    private int mHorizontalSpacing;
    private int mVerticalSpacing;
    private int mGravity;

    public WrapLayout(Context context) {
        super(context);
    }

    public WrapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        mHorizontalSpacing = horizontalSpacing;
        requestLayout();
    }

    public void setVerticalSpacing(int verticalSpacing) {
        mVerticalSpacing = verticalSpacing;
        requestLayout();
    }

    public void setGravity(int gravity) {
        mGravity = gravity;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
        }
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int[] used = place(maxWidth, false);
        int width = widthMode == MeasureSpec.EXACTLY ? maxWidth : Math.min(maxWidth, used[0]);
        setMeasuredDimension(width, resolveSize(used[1], heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place(r - l, true);
    }

    /**
     * Walks the rows for a total width; lays the children out when asked. Returns the width and
     * height used, padding included.
     */
    private int[] place(int totalWidth, boolean layout) {
        int right = totalWidth - getPaddingRight();
        int top = getPaddingTop();
        int usedWidth = getPaddingLeft() + getPaddingRight();
        int rowStart = 0;
        boolean firstRow = true;
        while (rowStart < getChildCount()) {
            // Find the children of this row and its height.
            int x = getPaddingLeft();
            int rowHeight = 0;
            int rowEnd = rowStart;
            boolean empty = true;
            for (; rowEnd < getChildCount(); rowEnd++) {
                View child = getChildAt(rowEnd);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                int left = empty ? x : x + mHorizontalSpacing;
                if (!empty && left + child.getMeasuredWidth() > right) {
                    break;
                }
                x = left + child.getMeasuredWidth();
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
                empty = false;
            }
            if (empty) {
                break;
            }
            if (!firstRow) {
                top += mVerticalSpacing;
            }
            firstRow = false;
            usedWidth = Math.max(usedWidth, x + getPaddingRight());
            if (layout) {
                layoutRow(rowStart, rowEnd, top, rowHeight);
            }
            top += rowHeight;
            rowStart = rowEnd;
        }
        return new int[]{usedWidth, top + getPaddingBottom()};
    }

    private void layoutRow(int start, int end, int top, int rowHeight) {
        int x = getPaddingLeft();
        boolean first = true;
        for (int i = start; i < end; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (!first) {
                x += mHorizontalSpacing;
            }
            first = false;
            int vertical = mGravity & Gravity.VERTICAL_GRAVITY_MASK;
            int childTop = top;
            if (vertical == Gravity.CENTER_VERTICAL) {
                childTop += (rowHeight - child.getMeasuredHeight()) / 2;
            } else if (vertical == Gravity.BOTTOM) {
                childTop += rowHeight - child.getMeasuredHeight();
            }
            child.layout(x, childTop, x + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }
}
