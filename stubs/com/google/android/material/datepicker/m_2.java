// Stand-in for the view offset helper: a view and the top and left it was laid out at.
package com.google.android.material.datepicker;

import android.view.View;

public final class m_2 {
    public final View m;
    public int n;
    public int o;

    public m_2(View view) {
        this.m = view;
    }
}
