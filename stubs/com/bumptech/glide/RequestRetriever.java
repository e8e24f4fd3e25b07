// Stand-in for the image library's request-manager retriever: hands out a request manager for a context.
package com.bumptech.glide;

import android.content.Context;

public final class RequestRetriever {
    private final b_2 glide;

    RequestRetriever(b_2 glide) {
        this.glide = glide;
    }

    public n_2 b(Context context) {
        return new n_2(glide, context);
    }
}
