package com.pelteno.insider;

import android.app.Activity;

/** Checks on the in-app message that a screen shows. */
final class InappChecks {
    static boolean isAlreadyClosed(Activity activity) {
        return !Insider.Instance.shownInapps.containsKey(activity);
    }

    private InappChecks() {}
}
