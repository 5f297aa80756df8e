/*
 * Builds the JSON body that carries an application manifest, optionally paired with a previously
 * issued token. The manifest always goes under "application_manifest". The token value from the
 * RequestPayloadMapper's provider Optional is added as "old_token" only when that Optional is
 * present.
 */
package com.welrorel.protection.mapper;

import com.welrorel.protection.builder.BodyBuilder;
import com.welrorel.protection.model.ManifestInfo;

public final class ManifestMapper {
    private static int step = 1;
    private static int state;

    public static c.e.d.getToken toJson(ManifestInfo requestPayload, RequestPayloadMapper requestPayloadProvider) {
        int i = state + 81;
        step = i % 128;
        c.e.d.getToken token;
        if (i % 2 == 0) {
            BodyBuilder builder = BodyBuilder.create()
                    .add("application_manifest", requestPayload.manifest);
            // The lambda writes into the builder created just above, so it must run before build.
            // With an empty provider the body holds the manifest alone.
            requestPayloadProvider.provider.ifPresent(tokenValues -> {
                int current = step;
                int i2 = (current ^ 0x5d) + ((current & 0x5d) << 1);
                state = i2 % 128;
                int i3 = i2 % 2 != 0 ? 42 : 45;
                builder.add("old_token", tokenValues.value);
                if (i3 != 45) {
                    ((ManifestMapper) null).superHashCode();
                    throw null;
                }
                int current1 = state;
                int i4 = current1 & ~0x35 | ~current1 & 0x35;
                int i5 = -(-((current1 & 0x35) << 1));
                step = ((i4 ^ i5) + ((i5 & i4) << 1)) % 128;
            });
            token = builder.build();
            int i1 = 67 / 0;
        } else {
            BodyBuilder builder = BodyBuilder.create()
                    .add("application_manifest", requestPayload.manifest);
            // As in the other branch, "old_token" is added from tokenValues.value only when a
            // token is present. When none is present the body has no such key, rather than a null
            // entry.
            requestPayloadProvider.provider.ifPresent(tokenValues -> {
                int current = step;
                int i2 = (current ^ 0x5d) + ((current & 0x5d) << 1);
                state = i2 % 128;
                int i3 = i2 % 2 != 0 ? 42 : 45;
                builder.add("old_token", tokenValues.value);
                if (i3 != 45) {
                    ((ManifestMapper) null).superHashCode();
                    throw null;
                }
                int current1 = state;
                int i4 = current1 & ~0x35 | ~current1 & 0x35;
                int i5 = -(-((current1 & 0x35) << 1));
                step = ((i4 ^ i5) + ((i5 & i4) << 1)) % 128;
            });
            token = builder.build();
        }
        return token;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
