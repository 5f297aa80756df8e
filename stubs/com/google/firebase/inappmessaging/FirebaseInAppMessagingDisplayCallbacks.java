// Stand-in for Firebase In-App Messaging's display callbacks: how the display reports what the user did.
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.Action;

public interface FirebaseInAppMessagingDisplayCallbacks {
    enum InAppMessagingDismissType {
        UNKNOWN_DISMISS_TYPE, AUTO, CLICK, SWIPE
    }

    void impressionDetected();

    void messageDismissed(InAppMessagingDismissType dismissType);

    void messageClicked(Action action);
}
