/*
 * Receives the ad client's initialization signal and ignores it; the empty body changes no state
 * and starts nothing.
 */
package app.mediaview;

import adclient.InitListener;

/**
 * Told once when the ad SDK has finished initializing. Nothing waits on it: the banner and the
 * interstitial are loaded whichever way initialization went.
 */
public final class AdsInitListener implements InitListener {
    @Override
    public void onInitializationComplete() {
    }
}
