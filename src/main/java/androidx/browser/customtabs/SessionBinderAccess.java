package androidx.browser.customtabs;

import android.os.IBinder;

/**
 * Hands the callback binder of an androidx.browser custom tabs session (package-private there) to
 * {@code o.SessionToken.matchesSession}.
 */
public final class SessionBinderAccess {
    private SessionBinderAccess() {
    }

    public static IBinder binderOf(CustomTabsSession session) {
        return session.getBinder();
    }
}
