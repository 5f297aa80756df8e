// Stand-in for Firebase In-App Messaging's Button: its text and background colour.
package com.google.firebase.inappmessaging.model;

public class Button {
    private final Text text;
    private final String buttonHexColor;

    public Button(Text text, String buttonHexColor) {
        this.text = text;
        this.buttonHexColor = buttonHexColor;
    }

    public Text getText() { return text; }
    public String getButtonHexColor() { return buttonHexColor; }
}
