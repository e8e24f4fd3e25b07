// Stand-in for the ad SDK's interstitial ad, with no network: a blank unit id fails the load, any other loads a blank ad.
package adload;

import android.app.Activity;
import android.content.Context;

import ads.LoadError;
import ads.ResultCallback;
import com.google.android.gms.internal.ads.ja;

public abstract class AdLoader {
    public abstract void showAd(Activity activity);

    public static void load(Context context, String unitId, ResultCallback request, AdLoadCallbackBase callback) {
        // Answers before returning, whereas the SDK's InterstitialAd.load answers asynchronously.
        if (unitId == null || unitId.trim().isEmpty()) callback.onAdFailedToLoad(new LoadError("blank ad unit id"));
        else callback.onAdLoaded(new ja());
    }
}
