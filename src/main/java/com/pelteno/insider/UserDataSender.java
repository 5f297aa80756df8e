package com.pelteno.insider;

import android.content.Context;

import org.json.JSONObject;

/** Sends what changed of the user, and session payloads, to the SDK's server. */
public class UserDataSender {
    private final Context context;

    public UserDataSender(Context context) {
        this.context = context;
    }

    /** Sends what changed of the user; returns the server's answer, or null when nothing was sent or taken. */
    public String send(InsiderUser user) {
        try {
            JSONObject changes = user.changes(JsonUtils.getUdid(context));
            String answer = changes == null ? null : send(changes, null);
            if (answer != null) {
                user.markSent();
            }
            return answer;
        } catch (Exception e) {
            Insider.Instance.putException(e);
            return null;
        }
    }

    /** Sends the payload to the endpoint, or to the user-data endpoint when none is given. */
    String send(JSONObject payload, String endpoint) {
        String url = endpoint != null ? endpoint
                : JsonUtils.resolveEndpoint(context, "insider_custom_endpoint", "insider_custom_user_data",
                        "insider_user_data");
        if (url.isEmpty()) {
            return null;
        }
        return JsonUtils.sendRequest(url, payload, context, false, RequestType.USER_DATA);
    }
}
