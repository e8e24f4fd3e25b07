// Stand-in for the view drag helper: captures a view, drags and releases it through its callback, and settles it.
package androidx.customview.widget;

import android.view.View;

public final class ViewDragHelper {
    private final Callback callback;
    public View capturedView;
    public int finalLeft;
    public int finalTop;

    public ViewDragHelper(Callback callback) {
        this.callback = callback;
    }

    public boolean capture(View view, int pointerId) {
        if (!callback.tryCaptureView(view, pointerId)) return false;
        capturedView = view;
        callback.onViewCaptured(view, pointerId);
        return true;
    }

    public void dragTo(int left) {
        // Unlike ViewDragHelper, never clamps vertically, so the view keeps its top.
        int clamped = callback.clampViewPositionHorizontal(capturedView, left);
        capturedView.offsetLeftAndRight(clamped - capturedView.getLeft());
        callback.onViewPositionChanged(capturedView, clamped, capturedView.getTop());
    }

    public void release(float xVelocity, float yVelocity) {
        callback.onViewReleased(capturedView, xVelocity, yVelocity);
    }

    /** Starts settling the captured view at left and top; false when it is already there. */
    public boolean settleCapturedViewAt(int left, int top) {
        // Only records the target. ViewDragHelper would start a scroller that continueSettling
        // moves; here the view stays put.
        finalLeft = left;
        finalTop = top;
        return capturedView.getLeft() != left || capturedView.getTop() != top;
    }

    /** The callback base that SwipeDragCallback implements. */
    public abstract static class Callback {
        /** Clamps the dragged view's new left edge. */
        public abstract int clampViewPositionHorizontal(View view, int left);

        /** Clamps the dragged view's new top edge. */
        public abstract int clampViewPositionVertical(View view, int top);

        /** The horizontal drag range. */
        public abstract int getViewHorizontalDragRange(View view);

        /** A view was captured by the pointer. */
        public abstract void onViewCaptured(View view, int pointerId);

        /** The drag state changed. */
        public abstract void onViewDragStateChanged(int state);

        /** The captured view moved. */
        public abstract void onViewPositionChanged(View view, int left, int top);

        /** The captured view was released with this velocity. */
        public abstract void onViewReleased(View view, float xVelocity, float yVelocity);

        /** May the pointer capture this view. */
        public abstract boolean tryCaptureView(View view, int pointerId);
    }
}
