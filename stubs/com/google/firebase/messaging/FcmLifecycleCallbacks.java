// Stand-in for Firebase Cloud Messaging's FcmLifecycleCallbacks: when an activity is created from a tapped
// notification, it logs the open to Firebase's analytics (the body of the lambda that
// FcmLifecycleCallbacks$$ExternalSyntheticLambda0 runs). There is no analytics service here: nothing is logged.
package com.google.firebase.messaging;

import android.content.Intent;

public final class FcmLifecycleCallbacks {
    public void _lambda$onActivityCreated$0$com_google_firebase_messaging_FcmLifecycleCallbacks(Intent intent) {
    }
}
