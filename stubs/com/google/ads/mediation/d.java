// Stand-in for the ad SDK's full-screen content callback: a dismissed ad finishes its screen.
package com.google.ads.mediation;

import android.app.Activity;

public final class d {
    private final Activity activity;

    public d(Activity activity) {
        this.activity = activity;
    }

    public void onAdDismissed() {
        activity.finish();
    }
}
