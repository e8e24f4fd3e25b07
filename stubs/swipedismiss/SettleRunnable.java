// Stand-in for the swipe-to-dismiss settle step: moves the view to where the drag helper settles it, hiding it when dismissed.
package swipedismiss;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;
import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SettleRunnable implements Runnable {
    private final SwipeDismissBehavior behavior;
    private final View view;
    private final boolean dismiss;

    public SettleRunnable(SwipeDismissBehavior behavior, View view, boolean dismiss) {
        this.behavior = behavior;
        this.view = view;
        this.dismiss = dismiss;
    }

    @Override
    public void run() {
        ViewDragHelper helper = behavior.viewDragHelper;
        // Jumps at once to the end point instead of animating frame by frame.
        view.offsetLeftAndRight(helper.finalLeft - view.getLeft());
        view.offsetTopAndBottom(helper.finalTop - view.getTop());
        // The real step notifies the dismiss listener instead of hiding the view.
        if (dismiss) view.setVisibility(View.GONE);
    }
}
