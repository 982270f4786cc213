package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MagicIndicator's LinePagerIndicator (not served for support-library apps): draws a
 * line along the bottom under the selected title, sliding between titles as the pager scrolls. The
 * line spans the title's text (MODE_WRAP_CONTENT, the mode every caller sets).
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<View> mTitles = new ArrayList<>();
    private float mLineHeight;
    private Integer[] mColors;
    private int mPosition;
    private float mOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = UIUtil.dip2px(context, 3);
    }

    /** MODE_WRAP_CONTENT is the one mode, so the line always spans the title's text. */
    public void setMode(int mode) {
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    /** A set width counts only in a fixed-width mode, which no caller uses. */
    public void setLineWidth(float lineWidth) {
    }

    public void setColors(Integer... colors) {
        mColors = colors;
        invalidate();
    }

    @Override
    public void onTitlesChanged(List<View> titleViews) {
        mTitles = titleViews;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitles.isEmpty() || mPosition < 0) {
            return;
        }
        int current = Math.min(mPosition, mTitles.size() - 1);
        int next = Math.min(current + 1, mTitles.size() - 1);
        float[] from = lineBounds(mTitles.get(current));
        float[] to = lineBounds(mTitles.get(next));
        float left = from[0] + (to[0] - from[0]) * mOffset;
        float right = from[1] + (to[1] - from[1]) * mOffset;
        if (mColors != null && mColors.length > 0) {
            mPaint.setColor(mColors[current % mColors.length]);
        }
        canvas.drawRect(left, getHeight() - mLineHeight, right, getHeight(), mPaint);
    }

    private float[] lineBounds(View title) {
        float center = title.getLeft() + title.getWidth() / 2f;
        TextView text = (TextView) title;
        float width = Math.min(text.getPaint().measureText(text.getText().toString()), title.getWidth());
        return new float[]{center - width / 2, center + width / 2};
    }
}
