// Stand-in for the image library's request-manager retriever: hands out a request manager for a context.
package com.bumptech.glide;

import android.content.Context;

public final class RequestManagerRetriever {
    private final Glide glide;

    RequestManagerRetriever(Glide glide) {
        this.glide = glide;
    }

    public RequestManager get(Context context) {
        // Always new, whereas Glide reuses managers per lifecycle.
        return new RequestManager(glide, context);
    }
}
