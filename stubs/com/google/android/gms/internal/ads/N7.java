// Stand-in for the ad SDK's flag definitions: loads their defaults into the flag store.
package com.google.android.gms.internal.ads;

import android.content.Context;

import adclient.AdSdkConfig;

public final class N7 {
    /** Whether initialisation may leave the calling thread. */
    public static final String Ka = "init_off_calling_thread";

    public static void a(Context context) {
        AdSdkConfig.instance.settings.values.putIfAbsent(Ka, Boolean.FALSE);
    }
}
