// Stand-in for the image library's request builder: decodes the given file and shows it in an ImageView.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;

public final class RequestBuilder {
    private File file;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<?> resourceClass, Context context) {
    }

    public RequestBuilder load(File file) {
        this.file = file;
        return this;
    }

    /** A request option that the stand-in does not apply. */
    public RequestBuilder h() {
        return this;
    }

    public void into(ImageView view) {
        // Decodes synchronously on the calling thread, unlike Glide, which loads asynchronously.
        view.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
    }
}
