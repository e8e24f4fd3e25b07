// Stand-in for the ad SDK's thread flags: a runs initialisation on the background executor, b on the worker.
package com.google.android.gms.internal.ads;

public final class m8 {
    public static final m8 a = new m8(Boolean.FALSE);
    public static final m8 b = new m8(Boolean.FALSE);
    private final Object value;

    private m8(Object value) {
        this.value = value;
    }

    public Object p() {
        return value;
    }
}
