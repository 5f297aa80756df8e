package com.pelteno.insider;

import android.content.Context;
import android.content.Intent;

/** Intents about the SDK's notifications. */
final class NotificationIntents {
    /** The broadcast that deletes the frames kept for a notification's animation. */
    static Intent buildBroadcast(Context context, String key) {
        return new Intent("delete_gif_broadcast").setClass(context, DeleteGifReceiver.class)
                .putExtra(DeleteGifReceiver.KEY, key);
    }

    private NotificationIntents() {}
}
