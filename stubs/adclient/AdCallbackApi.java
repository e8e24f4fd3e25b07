// Stand-in for the ad SDK's full-screen content interface: keeps the content callback and tells it of a dismissal.
package adclient;

import android.os.RemoteException;

public final class AdCallbackApi {
    private AdCallbackWrapper callback;

    public void setContentCallback(AdCallbackWrapper callback) throws RemoteException {
        this.callback = callback;
    }

    public void dismissed() {
        if (callback != null) callback.callback.onAdDismissed();
    }
}
