package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (not served for support-library apps): wraps one content
 * view. Pulling the content down from its top past the header height and letting go calls the
 * refresh listener; pulling it up from its end past the footer height calls the load-more
 * listener, unless there is no more data. The header or footer stays shown until
 * finishRefresh / finishLoadMore. Header and footer are plain text rows made here. Pulling is only
 * possible in a direction that has a listener and is enabled.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int PULL_DOWN = 1;
    private static final int REFRESHING = 2;
    private static final int PULL_UP = 3;
    private static final int LOADING = 4;

    private final TextView mHeader;
    private final TextView mFooter;
    /** Height of header and footer: the pull needed to start, and the offset held meanwhile. */
    private final int mBarHeight;
    private final int mTouchSlop;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mNoMoreData;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private int mState = IDLE;
    private float mDownY;
    private boolean mDragging;
    private boolean mPullingDown;
    /** Positive: the header shows; negative: the footer shows. */
    private int mOffset;
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBarHeight = (int) (60 * context.getResources().getDisplayMetrics().density + 0.5f);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = newBar(context);
        mFooter = newBar(context);
        addView(mHeader);
        addView(mFooter);
        updateTexts();
    }

    private static TextView newBar(Context context) {
        TextView bar = new TextView(context);
        bar.setGravity(Gravity.CENTER);
        bar.setTextColor(Color.GRAY);
        bar.setTextSize(14);
        return bar;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        runAfter(delayed, () -> finish(REFRESHING));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        runAfter(delayed, () -> finish(LOADING));
        return this;
    }

    /** false: pulling down starts no refresh, and the touch goes to the content. */
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    /** false: pulling up starts no load-more, and the touch goes to the content. */
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    public RefreshLayout finishLoadMoreWithNoMoreData() {
        setNoMoreData(true);
        finish(LOADING);
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        updateTexts();
        return this;
    }

    private void runAfter(int delayed, Runnable action) {
        if (delayed <= 0) {
            action.run();
        } else {
            postDelayed(action, delayed);
        }
    }

    private void finish(int state) {
        if (mState == state) {
            mState = IDLE;
            updateTexts();
            animateTo(0);
        }
    }

    private void updateTexts() {
        mHeader.setText(mState == REFRESHING ? "刷新中..." : "下拉刷新");
        if (mState == LOADING) {
            mFooter.setText("加载中...");
        } else {
            mFooter.setText(mNoMoreData ? "没有更多数据了" : "上拉加载更多");
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = content();
        int width;
        int height;
        if (content != null) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            width = resolveSize(content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin
                    + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
            height = resolveSize(content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin
                    + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        } else {
            width = resolveSize(0, widthMeasureSpec);
            height = resolveSize(0, heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
        int barWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int barHeight = MeasureSpec.makeMeasureSpec(mBarHeight, MeasureSpec.EXACTLY);
        mHeader.measure(barWidth, barHeight);
        mFooter.measure(barWidth, barHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        View content = content();
        if (content != null) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        // Header above the top edge and footer below the bottom edge: scrolling reveals them.
        mHeader.layout(0, -mBarHeight, width, 0);
        mFooter.layout(0, height, width, height + mBarHeight);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    mDragging = startDrag(ev.getY() - mDownY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the touch: keep the gesture to pull the layout.
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (!mDragging) {
                    mDragging = startDrag(dy);
                }
                if (mDragging) {
                    drag(dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    release();
                }
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    /** Whether a move of dy since the touch went down starts pulling the header or footer. */
    private boolean startDrag(float dy) {
        View content = content();
        if (Math.abs(dy) <= mTouchSlop || mState != IDLE || content == null) {
            return false;
        }
        mPullingDown = dy > 0;
        if (mPullingDown) {
            return mEnableRefresh && mRefreshListener != null && !canScroll(content, -1);
        }
        return mEnableLoadMore && mLoadMoreListener != null && !canScroll(content, 1);
    }

    /**
     * Whether the view, or any shown container inside it, can still scroll in direction; a text
     * view that scrolls its own text (a wrapped one-line name in a row) does not count.
     */
    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE || !(view instanceof ViewGroup)) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (canScroll(group.getChildAt(i), direction)) {
                return true;
            }
        }
        return false;
    }

    private void drag(float dy) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        int offset = (int) (dy / 2);
        int max = 3 * mBarHeight;
        if (mPullingDown) {
            mState = PULL_DOWN;
            setOffset(Math.max(0, Math.min(offset, max)));
        } else {
            mState = PULL_UP;
            setOffset(Math.min(0, Math.max(offset, -max)));
        }
    }

    private void release() {
        if (mState == PULL_DOWN && mOffset >= mBarHeight) {
            mState = REFRESHING;
            updateTexts();
            animateTo(mBarHeight);
            mRefreshListener.onRefresh(this);
        } else if (mState == PULL_UP && mOffset <= -mBarHeight && !mNoMoreData) {
            mState = LOADING;
            updateTexts();
            animateTo(-mBarHeight);
            mLoadMoreListener.onLoadMore(this);
        } else if (mState == PULL_DOWN || mState == PULL_UP) {
            mState = IDLE;
            animateTo(0);
        }
    }

    private void animateTo(int target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mOffset == target) {
            return;
        }
        mAnimator = ValueAnimator.ofInt(mOffset, target);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(animation -> setOffset((Integer) animation.getAnimatedValue()));
        mAnimator.start();
    }

    private void setOffset(int offset) {
        mOffset = offset;
        scrollTo(0, -offset);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
