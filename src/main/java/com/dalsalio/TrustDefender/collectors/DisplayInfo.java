package com.dalsalio.TrustDefender.collectors;

import android.util.DisplayMetrics;

/** The screen size in pixels. */
public class DisplayInfo {
    private final DisplayMetrics metrics;

    public DisplayInfo(AppContextWrapper context) {
        metrics = context.context.getResources().getDisplayMetrics();
    }

    public int getWidth() {
        return metrics.widthPixels;
    }

    public int getHeight() {
        return metrics.heightPixels;
    }
}
