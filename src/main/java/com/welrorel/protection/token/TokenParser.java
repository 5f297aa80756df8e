package com.welrorel.protection.token;

import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.model.NetworkFailureException;
import com.welrorel.protection.model.ProtectionException;
import com.welrorel.protection.time.Clock;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import core.text.data.Document;

/**
 * Reads a token response: "token", "expires_in" (seconds) and an optional "identity".
 */
public final class TokenParser {
    private TokenParser() {
    }

    public static Token parse(Document document) throws ProtectionException {
        try {
            JSONObject json = new JSONObject(document.text);
            Optional<Token.Identity> identity = json.has("identity")
                    ? Optional.of(new Token.Identity(json.getString("identity"))) : Optional.<Token.Identity>empty();
            return new Token(json.getString("token"), json.getLong("expires_in"), identity);
        } catch (JSONException e) {
            throw new NetworkFailureException(new IOException("Unreadable token response", e), Clock.now());
        }
    }
}
