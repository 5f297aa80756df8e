package o;

import android.content.Context;

/**
 * Keeps the application context that the start-up provider attaches, for code that has no context of its own.
 */
public final class opFirstPathWithRest {
    private static volatile Context context;

    private opFirstPathWithRest() {
    }

    public static Context current() {
        return context;
    }

    public static void attach(Context applicationContext) {
        context = applicationContext;
    }
}
