/*
 * Runs one header-behavior layout, one swipe drag, one loader task and one main-looper post under
 * Robolectric. It prints each outcome instead of asserting it. The swipe and the handler need the
 * main looper advanced, because their work is posted there rather than run at once.
 */
package app;

import android.app.Activity;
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

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** The README's example: mvn -q test -Dtest=LibraryExample drives each library part once. */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {

    /** A caller's behavior, as the coordinator layout is handed one. */
    static final class HeaderBehavior extends ViewOffsetBehavior {
    }

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        CoordinatorLayout coordinator = new CoordinatorLayout(activity);
        // The padding decides where the coordinator lays the header out. The printed top and left
        // should therefore be 24 and 8, as LibraryPartsTest checks with other numbers.
        coordinator.setPadding(8, 24, 0, 0);
        View header = new View(activity);
        coordinator.addView(header);
        header.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        HeaderBehavior headerBehavior = new HeaderBehavior();
        headerBehavior.onLayoutChild(coordinator, header, View.LAYOUT_DIRECTION_LTR);
        System.out.println("behavior: top " + headerBehavior.offsetHelper.layoutTop + ", left " + headerBehavior.offsetHelper.layoutLeft);

        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        View card = new View(activity);
        parent.addView(card);
        card.layout(0, 0, 300, 100);
        SwipeDismissBehavior swipe = new SwipeDismissBehavior();
        swipe.viewDragHelper = new ViewDragHelper(new SwipeDragCallback(swipe));
        swipe.viewDragHelper.capture(card, 1);
        // 180 is more than half of the card's 300-pixel width. The swipe direction is left at its
        // default, so the printed line shows whether that default counts this drag as a dismissal.
        swipe.viewDragHelper.dragTo(180);
        swipe.viewDragHelper.release(0, 0);
        // The settle after release runs on the main looper, so 100 ms of its clock are advanced
        // before visibility and alpha are read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        System.out.println("swipe: dismissed " + (card.getVisibility() == View.GONE) + ", alpha " + card.getAlpha());

        AppImageLoader loader = AppImageLoader.getInstance();
        System.out.println("loader: " + loader.executor.executor.submit(() -> "ran on " + Thread.currentThread().getName()).get());
        ExecutorHandler.createHandler(getMainLooper()).post(() -> System.out.println("handler: ran on the main looper"));
        // The posted lambda runs only here, when the main looper is idled.
        shadowOf(getMainLooper()).idle();
    }
}
