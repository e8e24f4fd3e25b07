// Stand-in for the swipe-to-dismiss behavior: its drag helper and settings.
package com.google.android.material.behavior;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

public class SwipeDismissBehavior {
    /** The drag helper that feeds the swipe callback. */
    public ViewDragHelper viewDragHelper;
    /** True while the behavior asks its parent not to intercept touches. */
    public boolean requestingDisallowInterceptTouchEvent;
    /** Swipe direction: 0 start to end, 1 end to start, 2 either way. */
    public int swipeDirection = 2;
    /** Fade start and end, as fractions of the view's width. */
    public float alphaStartSwipeDistance = 0.0f;
    public float alphaEndSwipeDistance = 0.5f;

    /** Any view may be swiped. */
    public boolean canSwipeDismissView(View view) {
        return true;
    }
}
