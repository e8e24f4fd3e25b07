/*
 * Holds one lazily created, process-wide AppImageLoader whose ExecutorHandler is shared by all
 * callers.
 */
package app.loader;

import androidx.arch.core.executor.TaskExecutor;

import tasks.IndexedTask;

public final class AppImageLoader extends TaskExecutor {
    public static final IndexedTask threadFactory = new IndexedTask(1);
    public static volatile AppImageLoader instance;
    public final ExecutorHandler executor = new ExecutorHandler();

    public static AppImageLoader getInstance() {
        // Double-checked locking: the volatile read skips the lock once set, and the second check
        // inside stops two threads from both constructing.
        if (instance != null) return instance;
        synchronized (AppImageLoader.class){
            if (instance == null) instance = new AppImageLoader();
        }
        return instance;
    }

}
