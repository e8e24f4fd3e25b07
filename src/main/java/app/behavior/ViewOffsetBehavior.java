/*
 * Lays a CoordinatorLayout child out through the parent's normal pass, then records the child's
 * resulting top and left in a lazily created ViewOffsetHelper and applies an offset taken from
 * that record; subclasses may replace defaultLayoutChild to change the base layout.
 */
package app.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.ViewOffsetHelper;

import coordinator.ChildLayoutHandler;

public abstract class ViewOffsetBehavior extends ChildLayoutHandler {

    public ViewOffsetHelper offsetHelper;

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        defaultLayoutChild(parent, child, layoutDirection);
        // The helper is built on the first layout and reused afterwards, so it keeps wrapping the
        // first child passed in.
        if (offsetHelper == null)
            offsetHelper = new ViewOffsetHelper(child);
        View view = offsetHelper.view;
        // Remember the laid-out position, then move the view back onto it.
        offsetHelper.layoutTop = view.getTop();
        offsetHelper.layoutLeft = view.getLeft();
        // The offset is the recorded position minus the current one; both were read from the same
        // layout just above, so e.g. a top of 40 gives 0 - (40 - 40) = 0.
        int topOffset = 0 - (view.getTop() - offsetHelper.layoutTop);
        view.offsetTopAndBottom(topOffset);
        view.offsetLeftAndRight(0 - (view.getLeft() - offsetHelper.layoutLeft));
        return true;
    }

    public void defaultLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }

}
