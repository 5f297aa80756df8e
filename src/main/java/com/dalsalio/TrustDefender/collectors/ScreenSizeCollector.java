/*
 * Resolves the default display from the window service once, at construction. It exposes the
 * display's width and height, preferring a cached real size. It falls back to a fresh getSize
 * query on each call, and returns 0 when no display was obtained.
 */
package com.dalsalio.TrustDefender.collectors;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;

import javax.annotation.Nullable;

import annotation.NotNull;

public class ScreenSizeCollector extends InfoCollector {
    private final static String TAG = Logger.getTag(ScreenSizeCollector.class);

    @Nullable
    private static final Class<?> windowManagerClass = findClass(ApiNames.WINDOW_MANAGER);
    @Nullable
    private static final Method defaultDisplayMethod = getMethod(windowManagerClass, "getDefaultDisplay");

    private Display display;
    /**
     * Real size taken once in the constructor; it stays null when no display was found or a
     * dimension came back zero.
     */
    @Nullable
    private Point cachedSize;

    public int getWidth() {
        if (this.display == null) return 0;
        else if (this.cachedSize != null) return this.cachedSize.x;
        Point size = new Point();
        this.display.getSize(size);
        return size.x;
    }

    public int getHeight() {
        if (this.display == null) return 0;
        else if (this.cachedSize != null) return this.cachedSize.y;
        Point size = new Point();
        this.display.getSize(size);
        return size.y;
    }

    private Point computeRealSize() {
        Point point = new Point();
        this.display.getRealSize(point);
        // A zero in either dimension makes the result unusable. For example, 1080x0 returns null,
        // so the getters fall back to getSize.
        if (point.x != 0 && point.y != 0) return point;
        return null;
    }

    /**
     * Use WindowManager API to grab the information.
     */
    public ScreenSizeCollector(@NotNull AppContextWrapper contextWrapper) {
        super();
        // Without the reflective getDefaultDisplay method, display stays null and both getters
        // return 0.
        if (defaultDisplayMethod == null) return;

        try {
            Object wmObj = contextWrapper.context.getSystemService(Context.WINDOW_SERVICE);
            // The instanceof check also rejects a null service result, leaving display unset.
            if (wmObj instanceof WindowManager) {
                WindowManager windowManager = (WindowManager) wmObj;
                this.display = windowManager.getDefaultDisplay();
                this.cachedSize = computeRealSize();
            }
        } catch (SecurityException e) {
            Logger.logger.warn(TAG, "User refuse granting permission {}", e.toString());
            ErrorHandler2.handle(e);
        } catch (Exception e) {
            Logger.error(TAG, e.toString());
        }
    }
}
