// Stand-in for the view offset helper: a view and the top and left it was laid out at.
package com.google.android.material.appbar;

import android.view.View;

public final class ViewOffsetHelper {
    public final View view;
    public int layoutTop;
    public int layoutLeft;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }
}
