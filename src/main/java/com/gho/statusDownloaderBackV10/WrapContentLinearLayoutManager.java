/*
 * A LayoutManager subclass that adds nothing; it passes its orientation straight to the parent
 * constructor.
 */
package com.gho.statusDownloaderBackV10;

import recycler.LayoutManager;

/**
 * The list's linear layout manager; orientation 1 is vertical.
 */
public final class WrapContentLinearLayoutManager extends LayoutManager {
    public WrapContentLinearLayoutManager(int orientation) {
        super(orientation);
    }
}
