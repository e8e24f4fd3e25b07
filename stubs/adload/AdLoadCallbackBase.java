// Stand-in for the ad SDK's interstitial load callback.
package adload;

import ads.LoadError;

public abstract class AdLoadCallbackBase {
    public abstract void onAdFailedToLoad(LoadError loadError);

    public abstract void onAdLoaded(Object ad);
}
