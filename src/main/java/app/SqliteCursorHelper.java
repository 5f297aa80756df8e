/*
 * Sets forward-only window filling on an SQLiteCursor when the device runs API 28 or later, and
 * does nothing on older releases.
 */
package app;

import android.database.sqlite.SQLiteCursor;
import android.os.Build;

/**
 * Version-compatible methods for {@link android.database.sqlite.SQLiteCursor}.
 */
public final class SqliteCursorHelper {
    private SqliteCursorHelper() { }

    public static void setFillWindowForwardOnlyCompat(SQLiteCursor sqLiteCursor,
            boolean forwardOnly) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Api28Impl.setFillWindowForwardOnly(sqLiteCursor, forwardOnly);
        }
    }

    /**
     * The nested class keeps the API 28 call out of the outer class's own methods.
     */
    static class Api28Impl {
        private Api28Impl() {}

        static void setFillWindowForwardOnly(SQLiteCursor sqLiteCursor, boolean forwardOnly) {
            sqLiteCursor.setFillWindowForwardOnly(forwardOnly);
        }
    }
}
