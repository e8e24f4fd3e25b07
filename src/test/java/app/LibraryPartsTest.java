/*
 * Checks four library parts under Robolectric: the drag callback's horizontal clamp and fade, how
 * a released drag settles or dismisses, ViewOffsetBehavior's record of the laid-out child, and the
 * shared loader executor with its main-looper handler. Every swipe case builds a fresh view at
 * left 0. Each drag position is therefore also the distance from where the view was captured.
 */
package app;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.customview.widget.ViewDragHelper;

import app.behavior.ViewOffsetBehavior;
import app.loader.AppImageLoader;
import app.loader.ExecutorHandler;
import app.swipe.SwipeDragCallback;

import com.google.android.material.behavior.SwipeDismissBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    /** A view of the given width at left 0 in an attached parent, whose layout direction is fixed. */
    private static View view(int width, boolean rtl) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        // Overriding getLayoutDirection fixes the direction whatever the parent says, so RTL cases
        // need no locale change.
        View view = new View(activity) {
            @Override
            public int getLayoutDirection() {
                return rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR;
            }
        };
        parent.addView(view);
        view.layout(0, 0, width, 100);
        return view;
    }

    private static SwipeDismissBehavior behavior(int direction) {
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        behavior.swipeDirection = direction;
        // The drag helper's callback wraps this same behavior, so helper and behavior read one
        // swipeDirection and one set of thresholds.
        behavior.viewDragHelper = new ViewDragHelper(new SwipeDragCallback(behavior));
        return behavior;
    }

    private static int clamp(int direction, boolean rtl, int left) {
        View view = view(300, rtl);
        SwipeDragCallback callback = new SwipeDragCallback(behavior(direction));
        callback.onViewCaptured(view, 1);
        return callback.clampViewPositionHorizontal(view, left);
    }

    @Test
    public void swipeClampsTheDragToOneWidthInItsDirection() {
        // Direction 0 lets a left-to-right view move only right, up to its width: -50 clamps to 0
        // and 400 to 300. In RTL, direction 0 is mirrored. Direction 1 is the opposite of 0, and
        // direction 2 allows a full width either way.
        assertEquals(0, clamp(0, false, -50));
        assertEquals(300, clamp(0, false, 400));
        assertEquals(-300, clamp(0, true, -400));
        assertEquals(0, clamp(0, true, 50));
        assertEquals(-300, clamp(1, false, -400));
        assertEquals(0, clamp(1, false, 50));
        assertEquals(0, clamp(1, true, -50));
        assertEquals(-300, clamp(2, false, -400));
        assertEquals(300, clamp(2, true, 400));
    }

    @Test
    public void swipeFadesBetweenItsThresholds() {
        View view = view(200, false);
        SwipeDismissBehavior behavior = behavior(2);
        // On a 200-pixel view, the fade starts at 20 pixels and ends at 120.
        behavior.alphaStartSwipeDistance = 0.1f;
        behavior.alphaEndSwipeDistance = 0.6f;
        SwipeDragCallback callback = new SwipeDragCallback(behavior);
        callback.onViewCaptured(view, 1);
        callback.onViewPositionChanged(view, 20, 0);
        assertEquals(1.0f, view.getAlpha(), 0.001f);
        // Distance counts in either direction. 70 lies (70 - 20) / (120 - 20) = 0.5 of the way
        // through the fade, so alpha is 1 - 0.5.
        callback.onViewPositionChanged(view, -70, 0);
        assertEquals(0.5f, view.getAlpha(), 0.001f);
        callback.onViewPositionChanged(view, 120, 0);
        assertEquals(0.0f, view.getAlpha(), 0.001f);
    }

    /** Captures a 300-wide view, drags it to left and releases it; returns where it settles, or 1000 once hidden. */
    private static int release(int direction, boolean rtl, int left, float xVelocity) {
        View view = view(300, rtl);
        SwipeDismissBehavior behavior = behavior(direction);
        assertTrue(behavior.viewDragHelper.capture(view, 1));
        behavior.viewDragHelper.dragTo(left);
        behavior.viewDragHelper.release(xVelocity, 0);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        // Adding 1000 for a hidden view lets one int carry both outcomes: 1300 means hidden at
        // left 300, 700 means hidden at left -300.
        return view.getVisibility() == View.GONE ? 1000 + view.getLeft() : view.getLeft();
    }

    @Test
    public void swipeDismissesOnAFlingItsWayOrADragOfHalfTheWidth() {
        // A fling of 500 in an allowed direction dismisses even after a 10-pixel drag, while a
        // fling against it returns to 0. With no velocity, 150 (half of 300) dismisses and 149
        // does not.
        assertEquals(1300, release(0, false, 10, 500));
        assertEquals(0, release(0, false, 10, -500));
        assertEquals(1000 - 300, release(0, true, -10, -500));
        assertEquals(0, release(1, false, -10, 500));
        assertEquals(1000 - 300, release(2, false, 10, -500));
        assertEquals(1300, release(2, false, 150, 0));
        assertEquals(0, release(2, false, 149, 0));
        assertEquals(1000 - 300, release(2, false, -150, 0));
    }

    @Test
    public void viewOffsetBehaviorRecordsWhereTheParentLaidTheChildOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CoordinatorLayout parent = new CoordinatorLayout(activity);
        parent.setPadding(10, 20, 0, 0);
        View child = new View(activity);
        parent.addView(child);
        child.measure(View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        ViewOffsetBehavior behavior = new ViewOffsetBehavior() { };

        // Padding 10 and 20 places the 50-wide child at left 10, top 20 and right 60. The helper
        // records that same top and left.
        assertTrue(behavior.onLayoutChild(parent, child, View.LAYOUT_DIRECTION_LTR));
        assertEquals(20, behavior.offsetHelper.layoutTop);
        assertEquals(10, behavior.offsetHelper.layoutLeft);
        assertEquals(20, child.getTop());
        assertEquals(10, child.getLeft());
        assertEquals(60, child.getRight());

        parent.setPadding(5, 7, 0, 0);
        Object helper = behavior.offsetHelper;
        behavior.onLayoutChild(parent, child, View.LAYOUT_DIRECTION_LTR);
        // A second layout keeps the same helper object and overwrites its recorded top and left
        // with the new padding.
        assertSame(helper, behavior.offsetHelper);
        assertEquals(7, behavior.offsetHelper.layoutTop);
        assertEquals(5, behavior.offsetHelper.layoutLeft);
    }

    @Test
    public void loaderSharesOneExecutorAndMakesMainThreadHandlers() throws Exception {
        AppImageLoader loader = AppImageLoader.getInstance();
        assertSame(loader, AppImageLoader.getInstance());
        String thread = loader.executor.executor.submit(() -> Thread.currentThread().getName()).get();
        // The task runs on one of the executor's pool threads, not on the test thread.
        assertTrue(thread, thread.startsWith("pool-1-thread-"));

        Handler handler = ExecutorHandler.createHandler(getMainLooper());
        AtomicBoolean ran = new AtomicBoolean();
        handler.post(() -> ran.set(true));
        // The post runs only once the main looper is idled, so ran stays false until this line.
        shadowOf(getMainLooper()).idle();
        assertTrue(ran.get());
    }
}
