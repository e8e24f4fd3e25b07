// Stand-in for the ad SDK's mediation adapter creator; no adapters exist here.
package com.google.android.gms.internal.ads;

public final class Qa {
}
