package br.com.brilerel.haven;

import android.content.Context;

/** The SDK's storage component, kept with the application context; nothing in the project calls a member of it. */
public class HavenStorage {
    private final Context context;

    public HavenStorage(Context context) {
        this.context = context;
    }
}
