// Stand-in for the image library's entry point: one shared instance a process.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    private static volatile Glide instance;
    public final RequestManagerRetriever requestManagerRetriever = new RequestManagerRetriever(this);

    public static Glide get(Context context) {
        if (instance == null) {
            synchronized (Glide.class) {
                if (instance == null) instance = new Glide();
            }
        }
        return instance;
    }
}
