// Stand-in for the coordinator layout's behavior base: a behavior may lay its child out.
package coordinator;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ChildLayoutHandler {
    /** Returns true when the behavior laid the child out itself. */
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        return false;
    }
}
