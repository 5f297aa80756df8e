// Stand-in for Firebase In-App Messaging's CardMessage: a card, with its primary action.
package com.google.firebase.inappmessaging.model;

import java.util.Map;

public class CardMessage extends InAppMessage {
    private final Action primaryAction;

    public CardMessage(CampaignMetadata campaignMetadata, Map<String, String> data, Text title, Text body,
                       ImageData imageData, Action primaryAction, String backgroundHexColor) {
        super(campaignMetadata, MessageType.CARD, data, title, body, imageData, null, backgroundHexColor);
        this.primaryAction = primaryAction;
    }

    public Action getPrimaryAction() { return primaryAction; }
}
