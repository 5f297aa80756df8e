// Stand-in for Firebase In-App Messaging's InAppMessage: one message of a campaign, with its parts.
package com.google.firebase.inappmessaging.model;

import java.util.Map;

public class InAppMessage {
    private final CampaignMetadata campaignMetadata;
    private final MessageType messageType;
    private final Map<String, String> data;
    private final Text title;
    private final Text body;
    private final ImageData imageData;
    private final Action action;
    private final String backgroundHexColor;

    public InAppMessage(CampaignMetadata campaignMetadata, MessageType messageType, Map<String, String> data, Text title,
                        Text body, ImageData imageData, Action action, String backgroundHexColor) {
        this.campaignMetadata = campaignMetadata;
        this.messageType = messageType;
        this.data = data;
        this.title = title;
        this.body = body;
        this.imageData = imageData;
        this.action = action;
        this.backgroundHexColor = backgroundHexColor;
    }

    public CampaignMetadata getCampaignMetadata() { return campaignMetadata; }
    public MessageType getMessageType() { return messageType; }
    public Map<String, String> getData() { return data; }
    public Text getTitle() { return title; }
    public Text getBody() { return body; }
    public ImageData getImageData() { return imageData; }
    public Action getAction() { return action; }
    public String getBackgroundHexColor() { return backgroundHexColor; }
}
