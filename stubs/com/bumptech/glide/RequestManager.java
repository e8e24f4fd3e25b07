// Stand-in for the image library's request manager: the shared instance and the context it loads for.
package com.bumptech.glide;

import android.content.Context;

public final class RequestManager {
    public final Glide glide;
    public final Context context;

    RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }
}
