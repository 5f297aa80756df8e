// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: the service that gets the device's new
// push token and the push messages. There is no messaging server here: nothing calls it by itself.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
