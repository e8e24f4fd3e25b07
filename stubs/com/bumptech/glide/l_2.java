// Stand-in for the image library's request builder: decodes the given file and shows it in an ImageView.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;

public final class l_2 {
    private File file;

    public l_2(b_2 glide, n_2 requestManager, Class<?> resourceClass, Context context) {
    }

    public l_2 w(File file) {
        this.file = file;
        return this;
    }

    public l_2 h() {
        return this;
    }

    public void u(ImageView view) {
        view.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
    }
}
