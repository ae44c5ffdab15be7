package com.lcodecore.tkrefreshlayout;

/*
 * Stand-in for com.lcodecore.tkrefreshlayout's TwinklingRefreshLayout (not served by the
 * registries): a pull-to-refresh container around the one content view declared inside it.
 * Dragging down while the content (or the scrolling view under the finger) is at its top slides
 * the content down and reveals a header; let go past the header's height and it stays open and
 * calls onRefresh until finishRefreshing(). Loading more by dragging up is not offered: the app
 * switches it off wherever it uses this view.
 *   TwinklingRefreshLayout(Context), TwinklingRefreshLayout(Context, AttributeSet)
 *   void setHeaderView(View)                       - replaces the default ProgressLayout header
 *   void setOnRefreshListener(RefreshListenerAdapter)
 *   void setEnableLoadmore(boolean)
 *   void startRefresh()                            - opens the header and calls onRefresh
 *   void finishRefreshing()
 */

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

public class TwinklingRefreshLayout extends FrameLayout {

    /** The content follows the finger at half its speed. */
    private static final float DRAG_RATE = 0.5f;
    private static final long ANIMATION_DURATION = 200;

    private final int touchSlop;
    /** Height of the header; pulling this far starts a refresh. */
    private final int indicatorHeight;

    private View childView;
    private View headerView;
    private RefreshListenerAdapter listener;
    private boolean refreshing;

    private float downX;
    private float downY;
    private float dragStartY;
    private boolean dragging;
    /** How far the content is pulled down. */
    private float offset;
    private ValueAnimator animator;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        indicatorHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        childView = getChildAt(0);
        if (headerView == null) setHeaderView(new ProgressLayout(getContext()));
        applyOffset();
    }

    public void setHeaderView(View header) {
        if (headerView != null) removeView(headerView);
        headerView = header;
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, indicatorHeight, Gravity.TOP));
        applyOffset();
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void setEnableLoadmore(boolean enable) {
        // Loading more is never offered; the app only switches it off.
    }

    public void startRefresh() {
        // Posted, so a listener set right after this call still receives onRefresh.
        post(new Runnable() {
            @Override
            public void run() {
                if (refreshing) return;
                refreshing = true;
                animateTo(indicatorHeight);
                if (listener != null) listener.onRefresh(TwinklingRefreshLayout.this);
            }
        });
    }

    public void finishRefreshing() {
        if (!refreshing) return;
        refreshing = false;
        animateTo(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDragIfNeeded(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging || startDragIfNeeded(ev)) {
                    float moved = (ev.getY() - dragStartY) * DRAG_RATE;
                    float max = indicatorHeight * 2;
                    setOffset(Math.max(0, Math.min(moved, max)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    /** Starts a drag once the finger has moved down past the slop while the content is at its top. */
    private boolean startDragIfNeeded(MotionEvent ev) {
        if (dragging) return true;
        if (childView == null || refreshing) return false;
        float dy = ev.getY() - downY;
        if (dy <= touchSlop || dy <= Math.abs(ev.getX() - downX)) return false;
        if (canScroll(childView, -1, ev.getX() - childView.getLeft(), ev.getY() - childView.getTop())) {
            return false;
        }
        dragging = true;
        dragStartY = ev.getY() - offset / DRAG_RATE;
        if (animator != null) animator.cancel();
        return true;
    }

    /** Whether the view, or a visible descendant under (x, y) in its coordinates, can still scroll. */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.canScrollVertically(direction)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float childX = x + group.getScrollX() - child.getLeft();
                float childY = y + group.getScrollY() - child.getTop();
                if (child.getVisibility() == VISIBLE && childX >= 0 && childY >= 0
                        && childX < child.getWidth() && childY < child.getHeight()) {
                    return canScroll(child, direction, childX, childY);
                }
            }
        }
        return false;
    }

    private void release() {
        if (offset >= indicatorHeight) {
            refreshing = true;
            animateTo(indicatorHeight);
            if (listener != null) listener.onRefresh(this);
        } else {
            animateTo(0);
        }
    }

    private void animateTo(float target) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void setOffset(float value) {
        offset = value;
        applyOffset();
    }

    /** Moves the content by the offset and slides the header in from the top. */
    private void applyOffset() {
        if (childView != null) childView.setTranslationY(offset);
        if (headerView != null) {
            headerView.setTranslationY(offset - indicatorHeight);
            headerView.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) animator.cancel();
        super.onDetachedFromWindow();
    }
}
