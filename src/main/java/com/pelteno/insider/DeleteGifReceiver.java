package com.pelteno.insider;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.File;

/** Deletes the frames kept for a notification's animation once the notification is gone. */
public class DeleteGifReceiver extends BroadcastReceiver {
    static final String KEY = "gif_key";
    static final String DIRECTORY = "insider_gifs";

    @Override
    public void onReceive(Context context, Intent intent) {
        String key = intent.hasExtra(KEY) ? intent.getStringExtra(KEY)
                : String.valueOf(intent.getIntExtra("notification_id", 0));
        File[] frames = new File(context.getCacheDir(), DIRECTORY).listFiles();
        if (frames == null) {
            return;
        }
        for (File frame : frames) {
            if (frame.getName().startsWith(key + "_")) {
                frame.delete();
            }
        }
    }
}
