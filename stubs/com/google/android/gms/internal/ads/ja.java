// Stand-in for the ad SDK's loaded interstitial: showing it reports it dismissed at once.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import adclient.AdCallbackApi;
import adload.AdLoader;

public final class ja extends AdLoader {
    public final AdCallbackApi c = new AdCallbackApi();

    @Override
    public void showAd(Activity activity) {
        c.dismissed();
    }
}
