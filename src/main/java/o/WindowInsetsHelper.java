/*
 * Helpers for an Android Window that pick an API by SDK_INT. They look up a required view by id,
 * set whether the decor fits the system windows, and wrap a window and view in an insets
 * controller. Each newer call sits in its own nested class and is reached only on API 28 or later
 * for requireViewById, and on 30 or later for setDecorFitsSystemWindows.
 */
package o;

import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

public final class WindowInsetsHelper {
    public static final int OPTION_FIRST = 8;
    public static final int OPTION_SECOND = 9;
    public static final int OPTION_THIRD = 10;

    private WindowInsetsHelper() {
    }

    public static <T extends View> T getViewById(Window window, int i) {
        if (Build.VERSION.SDK_INT >= 28) {
            return ViewByIdApi.requireView(window, i);
        }
        // findViewById returns null for a missing id, so the null check gives the same throwing
        // behaviour as requireViewById on newer releases.
        T findViewById = window.findViewById(i);
        if (findViewById != null) {
            return findViewById;
        }
        throw new IllegalArgumentException("ID does not reference a View inside this Window");
    }

    public static void setSystemWindowsFit(Window window, boolean z) {
        if (Build.VERSION.SDK_INT >= 30) {
            DecorFitsApi.setFitsWindows(window, z);
        } else {
            LegacyInsetsApi.applyLegacyFlags(window, z);
        }
    }

    /**
     * Creates a new compat controller on every call.
     */
    public static WindowInsetsControllerCompat createInsetsController(Window window, View view) {
        return new WindowInsetsControllerCompat(window, view);
    }

    static class DecorFitsApi {
        private DecorFitsApi() {
        }

        static void setFitsWindows(Window window, boolean z) {
            window.setDecorFitsSystemWindows(z);
        }
    }

    static class LegacyInsetsApi {
        private LegacyInsetsApi() {
        }

        // Clears the stable/fullscreen layout flags to fit, sets them otherwise.
        static void applyLegacyFlags(Window window, boolean z) {
            View decorView = window.getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            // With z true, the three flags are cleared, so 0x704 becomes 0x004. With z false, they
            // are ORed in, so 0x004 becomes 0x704. Other bits are kept.
            decorView.setSystemUiVisibility(z ? systemUiVisibility & ~0x700 : systemUiVisibility | 0x700);
        }
    }

    static class ViewByIdApi {
        private ViewByIdApi() {
        }

        static <T> T requireView(Window window, int i) {
            return (T) window.requireViewById(i);
        }
    }
}
