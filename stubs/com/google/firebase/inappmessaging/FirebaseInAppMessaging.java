// Stand-in for Firebase In-App Messaging. There is no campaign server here: it keeps the display component and
// whether messages are suppressed, and displayMessage hands a campaign's message to the display as the server's
// delivery would (unless messages are suppressed or no display is set), with callbacks that record, by campaign
// id, what the display reports.
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    private volatile boolean messagesSuppressed;
    private volatile FirebaseInAppMessagingDisplay messageDisplayComponent;
    private final List<String> displayReports = new CopyOnWriteArrayList<>();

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

    /** Delivers a message to the display component; returns whether one was there to show it. */
    public boolean displayMessage(InAppMessage message) {
        FirebaseInAppMessagingDisplay display = messageDisplayComponent;
        if (display == null || messagesSuppressed) {
            return false;
        }
        String campaignId = message.getCampaignMetadata().getCampaignId();
        display.displayMessage(message, new FirebaseInAppMessagingDisplayCallbacks() {
            public void impressionDetected() {
                displayReports.add(campaignId + ": impression");
            }

            public void messageDismissed(InAppMessagingDismissType dismissType) {
                displayReports.add(campaignId + ": dismissed " + dismissType);
            }

            public void messageClicked(Action action) {
                displayReports.add(campaignId + ": clicked " + (action == null ? null : action.getActionUrl()));
            }
        });
        return true;
    }

    /** What the displays' callbacks reported, in order, each as "campaign id: report". */
    public List<String> getDisplayReports() {
        return displayReports;
    }
}
