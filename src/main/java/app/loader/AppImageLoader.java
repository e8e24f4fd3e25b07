package app.loader;

import com.bumptech.glide.e_2;

import tasks.IndexedTask;

public final class AppImageLoader extends e_2 {
    public static final IndexedTask threadFactory = new IndexedTask(1);
    public static volatile AppImageLoader instance;
    public final ExecutorHandler executor = new ExecutorHandler();

    /**
     * The volatile field lets the unlocked first read see a finished instance, and the lock means
     * only one instance is ever created.
     */
    public static AppImageLoader getInstance() {
        if (instance != null) return instance;
        synchronized (AppImageLoader.class){
            if (instance == null) instance = new AppImageLoader();
        }
        return instance;
    }

}
