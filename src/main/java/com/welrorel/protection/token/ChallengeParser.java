package com.welrorel.protection.token;

import com.welrorel.protection.mapper.TokenRequest;
import com.welrorel.protection.util.SessionChallenge;

import org.json.JSONException;

import c.e.d.getToken;
import core.text.data.Document;
import errors.InvalidDataException;
import o.XMPProperty;

/**
 * Reads a challenge response ("session" and "question") through TokenRequest.fromJson.
 */
public final class ChallengeParser {
    private ChallengeParser() {
    }

    public static SessionChallenge parse(Document document) throws InvalidDataException {
        try {
            return TokenRequest.fromJson(new getToken(document.text));
        } catch (JSONException | XMPProperty e) {
            throw new InvalidDataException(e);
        }
    }
}
