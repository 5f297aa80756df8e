package com.pelteno.insider;

import org.json.JSONObject;

/** The app's user as the SDK knows it: the push token and the service that issued it. */
public class InsiderUser {
    private String pushToken;
    private PushProvider provider;
    private boolean changed;

    void setPushToken(String token, PushProvider provider) {
        if (token == null || token.equals(pushToken)) {
            return;
        }
        pushToken = token;
        this.provider = provider;
        changed = true;
    }

    /** The data to send, or null when nothing changed since the last send that the server took. */
    JSONObject changes(String udid) throws Exception {
        if (!changed) {
            return null;
        }
        return new JSONObject().put("udid", udid).put("push_token", pushToken).put("provider", provider.name());
    }

    void markSent() {
        changed = false;
    }
}
