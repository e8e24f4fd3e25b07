// Stand-in for the ad SDK's initialisation task, for the executors.
package adclient;

import android.content.Context;

public final class AdInitTask implements Runnable {
    private final AdSettingsManager manager;
    private final Context context;

    public AdInitTask(AdSettingsManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initializeOnCallingThread(context);
    }
}
