// Stand-in for Firebase In-App Messaging. There is no campaign server here: it keeps the display
// component and whether messages are suppressed, and hands the display nothing by itself.
package com.google.firebase.inappmessaging;

public class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    private volatile boolean messagesSuppressed;
    private volatile FirebaseInAppMessagingDisplay messageDisplayComponent;

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public boolean areMessagesSuppressed() {
        return messagesSuppressed;
    }

    public void setMessagesSuppressed(Boolean suppressed) {
        messagesSuppressed = suppressed;
    }

    public FirebaseInAppMessagingDisplay getMessageDisplayComponent() {
        return messageDisplayComponent;
    }

    public void setMessageDisplayComponent(FirebaseInAppMessagingDisplay display) {
        messageDisplayComponent = display;
    }
}
