package com.welrorel.protection.token;

import org.json.JSONException;
import org.json.JSONObject;

import core.text.data.Document;

/**
 * Writes a token request as JSON: "session", "payload" and, when present, "metadata".
 */
public final class TokenRequestSerializer {
    private TokenRequestSerializer() {
    }

    public static Document serialize(TokenRequest request) {
        try {
            JSONObject json = new JSONObject().put("session", request.id.value).put("payload", request.payload.value);
            if (request.metadata.isPresent()) {
                json.put("metadata", request.metadata.get().value);
            }
            return new Document(json.toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
