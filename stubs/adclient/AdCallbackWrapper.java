// Stand-in for the ad SDK's wrapper of a full-screen content callback.
package adclient;

import com.google.ads.mediation.d;

public final class AdCallbackWrapper {
    public final d callback;

    public AdCallbackWrapper(d callback) {
        this.callback = callback;
    }
}
