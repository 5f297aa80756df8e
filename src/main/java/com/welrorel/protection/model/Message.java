package com.welrorel.protection.model;

/**
 * A text message.
 */
public class Message {
    public final String text;

    public Message(String text) {
        this.text = text;
    }
}
