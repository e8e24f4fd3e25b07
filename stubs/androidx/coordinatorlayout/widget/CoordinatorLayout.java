// Stand-in for the coordinator layout: lays each child out at its padded top-left corner.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class CoordinatorLayout extends ViewGroup {
    public CoordinatorLayout(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Unlike CoordinatorLayout, never lets a child's Behavior lay the child out first.
        for (int i = 0; i < getChildCount(); i++) onLayoutChild(getChildAt(i), getLayoutDirection());
    }

    /** The default layout of one child: its measured size at the padded top-left corner. */
    public void onLayoutChild(View child, int layoutDirection) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
    }
}
