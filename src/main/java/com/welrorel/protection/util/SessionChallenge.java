package com.welrorel.protection.util;

import com.welrorel.protection.model.Question;
import com.welrorel.protection.model.Session;

/**
 * A token challenge from the server: its id and the key that its answer is sealed with.
 */
public final class SessionChallenge {
    public final Session id;
    public final Question key;

    public SessionChallenge(Session id, Question key) {
        this.id = id;
        this.key = key;
    }
}
