package com.pelteno.insider;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's preference files. */
final class SharedPrefs {
    static SharedPreferences get(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private SharedPrefs() {}
}
