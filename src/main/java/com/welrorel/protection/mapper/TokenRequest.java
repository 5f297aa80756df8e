/*
 * Parses a challenge from a JSON token. The "session" and "question" entries, read through
 * FSLKC40QWRL40YE, become a Session and a Question paired in a SessionChallenge. The key, value,
 * detail and code fields are filled only by the four-argument constructor; fromJson does not touch
 * them.
 */
package com.welrorel.protection.mapper;

import com.welrorel.protection.model.Question;
import com.welrorel.protection.model.Session;
import com.welrorel.protection.util.SessionChallenge;

import o.XMPProperty;

public final class TokenRequest {
    private static int step = 1;
    private static int state;
    public String key;
    public String value;
    public String detail;
    public int code;

    public TokenRequest() {}

    public static SessionChallenge fromJson(c.e.d.getToken jsonObject) throws XMPProperty {
        Session session = new Session(jsonObject.FSLKC40QWRL40YE("session"));
        SessionChallenge challenge = new SessionChallenge(session,
                new Question(jsonObject.FSLKC40QWRL40YE("question")));
        step = (state + 41) % 128;
        return challenge;
    }

    public TokenRequest(String key, String value, String detail, int code) {
        this.key = key;
        this.value = value;
        this.detail = detail;
        this.code = code;
    }
}
