package com.welrorel.protection.j;

import com.welrorel.protection.builder.BodyBuilder;
import com.welrorel.protection.source.TokenSource;

import client.encoding.document.Body;

/**
 * Writes the token source as the last element of a challenge answer (the name is the one its caller uses).
 */
public final class NetworkFailureException {
    private NetworkFailureException() {
    }

    public static Body serialize(TokenSource source) {
        return BodyBuilder.create().add("package", source.packageName).add("version", source.versionName)
                .add("sdk", Integer.valueOf(source.sdkInt)).build();
    }
}
