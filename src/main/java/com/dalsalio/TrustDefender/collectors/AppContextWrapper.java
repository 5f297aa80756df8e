/*
 * Holds an Android Context and forwards private file creation and package name lookups to it.
 */
package com.dalsalio.TrustDefender.collectors;

import android.content.Context;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import annotations.NeverNull;

public class AppContextWrapper {
    @NeverNull
    public final Context context;

    /**
     * Mode 0 is Context.MODE_PRIVATE, so an existing file with that name is overwritten rather
     * than appended to.
     */
    public FileOutputStream openOutputFile(@NeverNull String name) throws FileNotFoundException {
        return context.openFileOutput(name, 0);
    }

    public String getPackageName() {
        return context.getPackageName();
    }

    public AppContextWrapper(@NeverNull Context context) {
        this.context = context;
    }
}
