/*
 * Drives horizontal swipe-to-dismiss for a SwipeDismissBehavior through ViewDragHelper. A drag
 * starts in onViewCaptured, which records the pointer and the view's left edge in startX.
 * clampViewPositionHorizontal then limits movement to the behavior's allowed direction, and
 * onViewPositionChanged fades the view with distance. onViewReleased picks a resting spot and
 * hands the rest of the settle to SettleRunnable. activePointerId is -1 whenever no drag is held,
 * so only one pointer can own the view at a time.
 */
package app.swipe;

import swipedismiss.SettleRunnable;

import android.view.View;
import android.view.ViewParent;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDragCallback extends ViewDragHelper.Callback {
    /**
     * Left edge of the view when it was captured, from which every drag distance and settle target
     * is measured.
     */
    public int startX;
    public final SwipeDismissBehavior behavior;
    public int activePointerId;

    public SwipeDragCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
        this.activePointerId = -1;
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int left) {
        int minLeft;
        int maxLeft;
        boolean rtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        int swipeDirection = swipeDismissBehavior.swipeDirection;
        // Direction 0 allows movement only toward the end side (right in LTR, left in RTL), 1 only
        // toward the start side, and any other value both ways, each range spanning one view width
        // from startX. For example, with startX 0, width 300 and direction 0 in LTR, a proposed
        // left of -50 clamps to 0 and 400 clamps to 300.
        if (swipeDirection == 0) {
            if (rtl) {
                minLeft = this.startX - view.getWidth();
                maxLeft = this.startX;
            } else {
                minLeft = this.startX;
                maxLeft = view.getWidth() + minLeft;
            }
        } else if (swipeDirection != 1) {
            minLeft = this.startX - view.getWidth();
            maxLeft = view.getWidth() + this.startX;
        } else if (rtl) {
            minLeft = this.startX;
            maxLeft = view.getWidth() + minLeft;
        } else {
            minLeft = this.startX - view.getWidth();
            maxLeft = this.startX;
        }
        return Math.min(Math.max(minLeft, left), maxLeft);
    }

    @Override
    public final int clampViewPositionVertical(View view, int top) {
        // Returning the current top blocks any vertical movement.
        return view.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        return view.getWidth();
    }

    @Override
    public final void onViewCaptured(View view, int pointerId) {
        this.activePointerId = pointerId;
        this.startX = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = this.behavior;
            // The behavior's flag is true only while the parent call runs.
            swipeDismissBehavior.requestingDisallowInterceptTouchEvent = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.requestingDisallowInterceptTouchEvent = false;
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top) {
        float width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        float fadeStart = swipeDismissBehavior.alphaStartSwipeDistance * width;
        float fadeEnd = view.getWidth() * swipeDismissBehavior.alphaEndSwipeDistance;
        float distance = Math.abs(left - this.startX);
        // Alpha stays 1 up to fadeStart, is 0 past fadeEnd and falls linearly in between. For
        // example, width 200 with fractions 0.1 and 0.6 gives 20 and 120, so a distance of 70
        // yields 1 - 50/100 = 0.5.
        if (distance <= fadeStart) {
            view.setAlpha(1.0f);
        } else if (distance >= fadeEnd) {
            view.setAlpha(0.0f);
        } else {
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((distance - fadeStart) / (fadeEnd - fadeStart))), 1.0f));
        }
    }

    @Override
    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        int targetLeft;
        boolean dismiss;
        this.activePointerId = -1;
        int width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        int shouldDismiss = 0;
        // On a fling, direction 2 dismisses for any velocity, 0 and 1 only when flung toward their
        // allowed side, and other values never. A drop with zero velocity dismisses once the view
        // has moved at least half its width, rounded, which is 101 px for width 201.
        if (xVelocity != 0.0f) {
            boolean rtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            int swipeDirection = swipeDismissBehavior.swipeDirection;
            if (swipeDirection == 2) {
                shouldDismiss = 1;
            } else if (swipeDirection == 0) {
                if (rtl) {
                    if (xVelocity < 0.0f) {
                        shouldDismiss = 1;
                    }
                } else if (xVelocity > 0.0f) {
                    shouldDismiss = 1;
                }
            } else if (swipeDirection == 1) {
                if (rtl) {
                    if (xVelocity > 0.0f) {
                        shouldDismiss = 1;
                    }
                } else if (xVelocity < 0.0f) {
                    shouldDismiss = 1;
                }
            }
        } else if (Math.abs(view.getLeft() - this.startX) >= Math.round(view.getWidth() * 0.5f)) {
            shouldDismiss = 1;
        }
        // A leftward fling always exits one width to the left. Otherwise the exit side follows
        // where the view sits relative to startX, and without dismissal the view snaps back to
        // startX.
        if (shouldDismiss != 0) {
            if (xVelocity < 0.0f) {
                targetLeft = this.startX - width;
                dismiss = true;
            } else {
                int left = view.getLeft();
                int start = this.startX;
                if (left >= start) {
                    targetLeft = start + width;
                    dismiss = true;
                } else {
                    targetLeft = start - width;
                    dismiss = true;
                }
            }
        } else {
            targetLeft = this.startX;
            dismiss = false;
        }
        // settleCapturedViewAt returns true while more animation is needed, and the settle then
        // continues in SettleRunnable on the next animation frame, told whether it ends dismissed.
        if (swipeDismissBehavior.viewDragHelper.settleCapturedViewAt(targetLeft, view.getTop())) {
            SettleRunnable runnable = new SettleRunnable(swipeDismissBehavior, view, dismiss);
            view.postOnAnimation(runnable);
        }
    }

    @Override
    public final boolean tryCaptureView(View view, int pointerId) {
        int capturedPointerId = this.activePointerId;
        // A second pointer cannot take over a view already held by another pointer.
        return (capturedPointerId == -1 || capturedPointerId == pointerId) && this.behavior.canSwipeDismissView(view);
    }
}
