// Stand-in for the image library's entry point: one shared instance a process.
package com.bumptech.glide;

import android.content.Context;

public final class b_2 {
    private static volatile b_2 instance;
    public final RequestRetriever r = new RequestRetriever(this);

    public static b_2 b(Context context) {
        if (instance == null) {
            synchronized (b_2.class) {
                if (instance == null) instance = new b_2();
            }
        }
        return instance;
    }
}
