// Stand-in for the swipe-to-dismiss behavior: its drag helper and settings.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    /** The drag helper that feeds the swipe callback. */
    public DragHelper a;
    /** True while the behavior asks its parent not to intercept touches. */
    public boolean c;
    /** Swipe direction: 0 start to end, 1 end to start, 2 either way. */
    public int d = 2;
    /** Fade start and end, as fractions of the view's width. */
    public float e = 0.0f;
    public float f = 0.5f;

    /** Any view may be swiped. */
    public boolean r(View view) {
        return true;
    }
}
