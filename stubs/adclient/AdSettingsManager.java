// Stand-in for the ad SDK's settings manager: its initialisation state and the listeners waiting for it (no network).
package adclient;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.Qa;
import com.google.android.gms.internal.ads.Wl;

import java.util.ArrayList;

public final class AdSettingsManager {
    private static final AdSettingsManager instance = new AdSettingsManager();
    public final Object lock = new Object();
    public final Object initLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final ArrayList<InitListener> pendingCallbacks = new ArrayList<>();
    public final MobileAds mobileAds = new MobileAds();

    public static AdSettingsManager getInstance() {
        return instance;
    }

    /** No SDK runs here: nothing to start before the callback completes initialisation. */
    public void initializeSdk(Context context) throws RemoteException {
    }

    /** Completes initialisation through the registered callback. */
    public void initializeOnCallingThread(Context context) {
        mobileAds.initCallback.run();
    }

    /** Calls each waiting listener once and empties the queue. */
    public void onInitialized() {
        ArrayList<InitListener> listeners;
        synchronized (lock) {
            listeners = new ArrayList<>(pendingCallbacks);
            pendingCallbacks.clear();
        }
        for (InitListener listener : listeners) listener.onInitializationComplete();
    }

    public static final class MobileAds {
        public Wl initCallback;
        public Qa adapterCreator;

        public void registerInitCallback(Wl callback) {
            this.initCallback = callback;
        }

        public void setAdapterCreator(Qa adapterCreator) {
            this.adapterCreator = adapterCreator;
        }
    }
}
