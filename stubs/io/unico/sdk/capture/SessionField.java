// Stand-in for the obfuscator's hidden enum of session fields, which the original build held under a
// hidden name: the constants SessionMapperImpl reads, whose key names were not shipped (reading one reports that).
package io.unico.sdk.capture;

public enum SessionField {
    DEVICE, APP, SDK, CAMERA, SCREEN, ORIGIN, ID, STATUS, FRAMES, CONNECTION, EVENTS, LABEL, PAYLOAD, ERRORS, EXTRAS,
    URL, PATH, METHOD;

    public String getKey() {
        throw new UnsupportedOperationException("session field names not in this build");
    }
}
