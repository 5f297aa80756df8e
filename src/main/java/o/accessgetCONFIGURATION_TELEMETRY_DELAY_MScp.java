package o;

import java.security.SecureRandom;

/** Holds the random source and the hash generator that a subclass ({@link getMethod}) is made with. */
public class accessgetCONFIGURATION_TELEMETRY_DELAY_MScp {
    protected final SecureRandom random;
    protected final Sha256HashGeneratorgenerate2 hashGenerator;

    public accessgetCONFIGURATION_TELEMETRY_DELAY_MScp(SecureRandom random, Sha256HashGeneratorgenerate2 hashGenerator) {
        this.random = random;
        this.hashGenerator = hashGenerator;
    }
}
