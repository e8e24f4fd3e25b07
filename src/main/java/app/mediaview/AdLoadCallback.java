/*
 * Receives the interstitial load result for a MediaView, storing the ad in
 * mediaView.interstitialAd or setting it to null on failure, so the close button then just
 * finishes the activity.
 */
package app.mediaview;

import com.gho.statusDownloaderBackV10.MediaView;

import adload.AdLoadCallbackBase;
import adload.AdLoader;
import ads.LoadError;

public final class AdLoadCallback extends AdLoadCallbackBase {

    public final MediaView mediaView;

    public AdLoadCallback(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    public final void onAdFailedToLoad(LoadError loadError) {
        this.mediaView.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        this.mediaView.interstitialAd = (AdLoader) ad;
    }
}
