/*
 * Owns a fixed pool of four worker threads made by PoolThreadFactory, and offers a helper that
 * tries to build an asynchronous Handler for a Looper, using the public API or a reflective path
 * depending on platform level.
 */
package app.loader;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import threads.PoolThreadFactory;

import androidx.arch.core.executor.TaskExecutor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHandler extends TaskExecutor {
    public final Object lock;
    public final ExecutorService executor;
    public volatile Handler mainHandler;

    public ExecutorHandler() {
        lock = new Object();
        executor = Executors.newFixedThreadPool(4, new PoolThreadFactory(1));
    }

    public static Handler createHandler(Looper looper) {
        // Handler.createAsync exists from API 28 (P).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler.createAsync(looper);
        }
        // Older platforms only expose the asynchronous handler constructor through reflection.
        try {
            // Looks up the (Looper, Callback, boolean) constructor; passing true marks the handler
            // asynchronous.
            Constructor<Handler> ctor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class);
            return ctor.newInstance(looper, null, true);
        } catch (IllegalAccessException
                 | InstantiationException
                 | NoSuchMethodException ignored ) {
        } catch (InvocationTargetException e) {
            return new Handler(looper);
        }
        // Any lookup or access failure ends here with an ordinary synchronous Handler on the same
        // looper, as does a constructor that throws.
        return new Handler(looper);
    }

}
