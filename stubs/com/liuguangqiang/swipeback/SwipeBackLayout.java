/*
 * Stand-in for the SwipeBack library (com.liuguangqiang.swipeback), which no registry serves: a
 * layout whose one content child can be dragged, starting at one edge, away from that edge; let go
 * far enough, it closes the Activity hosting it.
 */
package com.liuguangqiang.swipeback;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class SwipeBackLayout extends ViewGroup {

    /**
     * The edge a drag starts at and the content moves away from: with LEFT it moves right, with
     * TOP it moves down.
     */
    public enum DragEdge {
        LEFT,
        TOP,
        RIGHT,
        BOTTOM
    }

    /**
     * Told each time the content moves.
     */
    public interface SwipeBackListener {

        /**
         * @param fractionAnchor how far the content has moved towards the point past which
         *                       letting go closes the Activity, from 0 up to 1 at that point
         * @param fractionScreen how far it has moved out of the layout, from 0 to 1
         */
        void onViewPositionChanged(float fractionAnchor, float fractionScreen);
    }

    /**
     * Part of the layout's width (or height) the content must be dragged past for a release to
     * close the Activity.
     */
    private static final float FINISH_THRESHOLD = 1 / 3f;

    private final ViewDragHelper dragHelper;
    private DragEdge dragEdge = DragEdge.LEFT;
    private SwipeBackListener swipeBackListener;

    /**
     * Where the dragged content sits, so a new layout pass keeps it there.
     */
    private int contentLeft;
    private int contentTop;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    public void setDragEdge(DragEdge dragEdge) {
        this.dragEdge = dragEdge;
        switch (dragEdge) {
            case LEFT:
                dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
                break;
            case TOP:
                dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_TOP);
                break;
            case RIGHT:
                dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_RIGHT);
                break;
            case BOTTOM:
                dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_BOTTOM);
                break;
        }
    }

    public void setOnSwipeBackListener(SwipeBackListener listener) {
        this.swipeBackListener = listener;
    }

    /**
     * Fills the space given and makes the content the same size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        getChildAt(0).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getChildAt(0);
        content.layout(contentLeft, contentTop, contentLeft + content.getMeasuredWidth(),
                contentTop + content.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private boolean isHorizontal() {
        return dragEdge == DragEdge.LEFT || dragEdge == DragEdge.RIGHT;
    }

    /**
     * How far the content can travel: the layout's width or height.
     */
    private int dragRange() {
        return isHorizontal() ? getWidth() : getHeight();
    }

    /**
     * -1 when dragging away from the edge moves the content towards lower coordinates, else 1.
     */
    private int direction() {
        return dragEdge == DragEdge.RIGHT || dragEdge == DragEdge.BOTTOM ? -1 : 1;
    }

    private class DragCallback extends ViewDragHelper.Callback {

        /**
         * Only a drag that starts at the edge moves the content, so touches elsewhere stay with
         * the content's own views.
         */
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return false;
        }

        @Override
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
            dragHelper.captureChildView(getChildAt(0), pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return isHorizontal() ? getWidth() : 0;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return isHorizontal() ? 0 : getHeight();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            if (!isHorizontal()) {
                return 0;
            }
            return direction() > 0 ? Math.min(Math.max(left, 0), getWidth())
                    : Math.max(Math.min(left, 0), -getWidth());
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            if (isHorizontal()) {
                return 0;
            }
            return direction() > 0 ? Math.min(Math.max(top, 0), getHeight())
                    : Math.max(Math.min(top, 0), -getHeight());
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            contentLeft = left;
            contentTop = top;
            if (swipeBackListener != null) {
                float offset = Math.abs(isHorizontal() ? left : top);
                float range = dragRange();
                swipeBackListener.onViewPositionChanged(
                        Math.min(1f, offset / (range * FINISH_THRESHOLD)), offset / range);
            }
        }

        /**
         * Past the threshold the content slides out and the Activity finishes; short of it the
         * content slides back.
         */
        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int offset = Math.abs(isHorizontal() ? contentLeft : contentTop);
            int range = dragRange();
            if (offset > range * FINISH_THRESHOLD) {
                int end = direction() * range;
                dragHelper.settleCapturedViewAt(isHorizontal() ? end : 0, isHorizontal() ? 0 : end);
                ((Activity) getContext()).finish();
            } else {
                dragHelper.settleCapturedViewAt(0, 0);
            }
            ViewCompat.postInvalidateOnAnimation(SwipeBackLayout.this);
        }
    }
}
