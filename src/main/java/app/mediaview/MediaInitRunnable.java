/*
 * Runs the MediaView's ad start-up steps, with the constructor's kind choosing the step. Kind 0
 * starts the mobile ads SDK through the shared AdSettingsManager and then queues kinds 1 and 2 on
 * the UI thread. Those load the banner and the interstitial, and the interstitial result reaches
 * the MediaView through AdLoadCallback.
 */
package app.mediaview;

import android.os.RemoteException;

import com.gho.statusDownloaderBackV10.MediaView;
import com.gho.statusDownloaderBackV10.R;
import com.google.android.gms.internal.ads.N7;
import com.google.android.gms.internal.ads.Qa;
import com.google.android.gms.internal.ads.Wl;
import com.google.android.gms.internal.ads.m8;

import adclient.AdInitTask;
import adclient.AdSdkConfig;
import adclient.AdSettingsManager;
import adload.AdLoader;
import ads.ResultCallback;
import adutil.AdExecutors;
import adutil.AdLog;
import config.Config;

public final class MediaInitRunnable implements Runnable {

    public final int kind; // 0 -> initialize ads, 1 -> load banner, other -> load interstitial
    public final MediaView mediaView;

    public MediaInitRunnable(MediaView mediaView, int kind) {
        this.kind = kind;
        this.mediaView = mediaView;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MediaView mediaView = this.mediaView;
                AdsInitListener listener = new AdsInitListener();
                AdSettingsManager instance = AdSettingsManager.getInstance();
                initialization:
                {
                    // Under instance.lock only one caller can claim initialization. A caller
                    // arriving while start-up runs just queues its listener, and one arriving
                    // after it finished calls onInitialized, and both skip the init block.
                    synchronized (instance.lock) {
                        if (instance.initializing) {
                            instance.pendingCallbacks.add(listener);
                            break initialization;
                        }
                        if (instance.initialized) {
                            instance.onInitialized();
                            break initialization;
                        }
                        instance.initializing = true;
                        instance.pendingCallbacks.add(listener);
                    }
                    // The SDK work takes the separate initLock only after instance.lock is
                    // released, so callers that queue listeners are not held while it runs.
                    synchronized (instance.initLock) {
                        try {
                            instance.initializeSdk(mediaView);
                            instance.mobileAds.registerInitCallback(new Wl(instance, 1));
                            instance.mobileAds.setAdapterCreator(new Qa());
                        } catch (RemoteException e) {
                            AdLog.warn("MobileAdsSettingManager initialization failed", e);
                        }
                        N7.a(mediaView);
                        // These checks choose where the rest of start-up runs: AdInitTask mode 0
                        // on the background executor, mode 1 on the worker executor, or the
                        // calling thread when neither condition holds.
                        if (((Boolean) m8.a.p()).booleanValue() && ((Boolean) AdSdkConfig.instance.settings.a(N7.Ka)).booleanValue()) {
                            AdLog.info("Initializing on bg thread");
                            AdExecutors.backgroundExecutor.execute(new AdInitTask(instance, mediaView, 0));
                        } else if (((Boolean) m8.b.p()).booleanValue() && ((Boolean) AdSdkConfig.instance.settings.a(N7.Ka)).booleanValue()) {
                            AdExecutors.workerExecutor.execute(new AdInitTask(instance, mediaView, 1));
                        } else {
                            AdLog.info("Initializing on calling thread");
                            instance.initializeOnCallingThread(mediaView);
                        }
                    }
                }
                // Reached on every path, including the early breaks, so the banner and
                // interstitial loads are scheduled whether or not this call did the
                // initialization.
                mediaView.runOnUiThread(new MediaInitRunnable(mediaView, 1));
                mediaView.runOnUiThread(new MediaInitRunnable(mediaView, 2));
                return;
            case 1:
                this.mediaView.bannerView.load(new ResultCallback(new Config(26)));
                return;
            default:
                // The result arrives in AdLoadCallback, which sets or clears
                // mediaView.interstitialAd.
                AdLoader.load(this.mediaView, this.mediaView.getResources().getString(R.string.admob_ad_unit), new ResultCallback(new Config(26)), new AdLoadCallback(this.mediaView));
        }
    }
}
