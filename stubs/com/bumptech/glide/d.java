// Stand-in for the drag helper's callback base that SwipeDragCallback implements.
package com.bumptech.glide;

import android.view.View;

public abstract class d {
    /** Clamps the dragged view's new left edge. */
    public abstract int b(View view, int left);

    /** Clamps the dragged view's new top edge. */
    public abstract int c(View view, int top);

    /** The horizontal drag range. */
    public abstract int j(View view);

    /** A view was captured by the pointer. */
    public abstract void p(View view, int pointerId);

    /** The drag state changed. */
    public abstract void q(int state);

    /** The captured view moved. */
    public abstract void r(View view, int left, int top);

    /** The captured view was released with this velocity. */
    public abstract void s(View view, float xVelocity, float yVelocity);

    /** May the pointer capture this view. */
    public abstract boolean x(View view, int pointerId);
}
