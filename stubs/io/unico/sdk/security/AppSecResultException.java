// Stand-in for the obfuscator's runtime state io.unico.sdk.security.AppSecResultException: the cursor of its string decoders.
// It holds the fields that the callers read and write; it decodes nothing.
package io.unico.sdk.security;

public final class AppSecResultException {
    public long values;
    public int UnicoSecuritySDK;
}
