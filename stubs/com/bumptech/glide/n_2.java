// Stand-in for the image library's request manager: the shared instance and the context it loads for.
package com.bumptech.glide;

import android.content.Context;

public final class n_2 {
    public final b_2 m;
    public final Context n;

    n_2(b_2 glide, Context context) {
        this.m = glide;
        this.n = context;
    }
}
