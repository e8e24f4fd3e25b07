// Stand-in for the view drag helper: captures a view, drags and releases it through its callback, and settles it.
package com.google.android.material.behavior;

import android.view.View;

import com.bumptech.glide.d;

public final class DragHelper {
    private final d callback;
    public View capturedView;
    public int finalLeft;
    public int finalTop;

    public DragHelper(d callback) {
        this.callback = callback;
    }

    public boolean capture(View view, int pointerId) {
        if (!callback.x(view, pointerId)) return false;
        capturedView = view;
        callback.p(view, pointerId);
        return true;
    }

    public void dragTo(int left) {
        int clamped = callback.b(capturedView, left);
        capturedView.offsetLeftAndRight(clamped - capturedView.getLeft());
        callback.r(capturedView, clamped, capturedView.getTop());
    }

    public void release(float xVelocity, float yVelocity) {
        callback.s(capturedView, xVelocity, yVelocity);
    }

    /** Starts settling the captured view at left and top; false when it is already there. */
    public boolean o(int left, int top) {
        finalLeft = left;
        finalTop = top;
        return capturedView.getLeft() != left || capturedView.getTop() != top;
    }
}
