// Stand-in for the ad SDK's initialisation callback: marks the manager initialised and calls its waiting listeners.
package com.google.android.gms.internal.ads;

import adclient.AdSettingsManager;

public final class Wl implements Runnable {
    private final AdSettingsManager manager;

    public Wl(AdSettingsManager manager, int kind) {
        this.manager = manager;
    }

    @Override
    public void run() {
        synchronized (manager.lock) {
            manager.initializing = false;
            manager.initialized = true;
        }
        manager.onInitialized();
    }
}
