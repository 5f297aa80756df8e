package com.dalsalio.TrustDefender.RL;

import android.content.Context;

import com.dalsalio.TrustDefender.collectors.AppContextWrapper;

/** The ids the agent keeps between runs, in the app's private preferences file named by the store. */
public final class IdStore {
    private IdStore() {
    }

    public static String getSavedId(AppContextWrapper context, String storeName, String key) {
        return context.context.getSharedPreferences(storeName, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void saveId(AppContextWrapper context, String storeName, String key, String value) {
        context.context.getSharedPreferences(storeName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
