package com.welrorel.protection.j;

import com.welrorel.protection.json.ObjectBuilder;
import com.welrorel.protection.source.TokenSource;

import c.e.d.getToken;

/**
 * Writes the token source as the last element of a challenge answer (the name is the one its caller uses).
 */
public final class NetworkFailureException {
    private NetworkFailureException() {
    }

    public static getToken serialize(TokenSource source) {
        return ObjectBuilder.create().putString("package", source.packageName)
                .putString("version", source.versionName).put("sdk", source.sdkInt).build();
    }
}
