/*
 * Bouncy Castle key-generation parameters that also carry a logs feature handle. The strength
 * passed to the superclass is always -1, and the handle is stored as given and returned by its
 * getter.
 */
package o;

import org.bouncycastle.crypto.KeyGenerationParameters;

import java.security.SecureRandom;

public final class LogsFeatureProxy extends KeyGenerationParameters {
    private final LogsFeatureHandle logsFeature;

    public LogsFeatureHandle getLogsFeature() {
        return this.logsFeature;
    }

    public LogsFeatureProxy(LogsFeatureHandle logsFeatureHandle, SecureRandom secureRandom) {
        super(secureRandom, -1);
        this.logsFeature = logsFeatureHandle;
    }
}
