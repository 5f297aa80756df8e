/*
 * This variant of its superclass, built from a SecureRandom and a hash generator, always reports
 * itself disabled.
 */
package o;

import java.security.SecureRandom;

class getMethod extends accessgetCONFIGURATION_TELEMETRY_DELAY_MScp implements getPrintBody {
    getMethod(SecureRandom secureRandom, Sha256HashGeneratorgenerate2 hashGenerator) {
        super(secureRandom, hashGenerator);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
