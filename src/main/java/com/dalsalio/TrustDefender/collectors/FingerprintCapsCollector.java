package com.dalsalio.TrustDefender.collectors;

import java.util.Map;

public class FingerprintCapsCollector extends Collector {
    /**
     * This is null until collect obtains a key store helper.
     */
    private String fingerprintCaps;

    /**
     * This is the constructor that set the immutable properties of the collector.
     *
     * @param timeout_milliseconds how long this collector will collect
     * @param background           true if the collector should run in the background
     * @param collArgs             true if collector is passed arbitrary arguments
     */
    public FingerprintCapsCollector(long timeout_milliseconds, boolean background, boolean collArgs) {
        super(timeout_milliseconds, background, collArgs);
    }

    /**
     * Gets the collector type.
     *
     * @return always returns CollectorType.COLLECTOR_TYPE_FINGERPRINT_CAPS
     */
    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_FINGERPRINT_CAPS;
    }

    @Override
    public void collect(CollectionContext context, Map<String, String> incomingProperties) throws InterruptedException {
        // Filter
        if (context.getAppContext() != null && context.getKeyStoreProvider() != null) {
            // Without both the context and the provider, the previous value is kept.
            KeyStoreHelper keyStoreHelper = context.getKeyStoreProvider().getKeyStoreHelper();
            if (keyStoreHelper != null) {
                fingerprintCaps = keyStoreHelper.getFingerprintCaps(context.getAppContext().context,
                        FirebaseTokens.isSupported());
            }
        }
    }

    @Override
    public void populateReport(Map<String, String> propertyMap) {
        if (propertyMap == null) {
            return;
        }

        // Fill the propertyMap
        propertyMap.put(ReportKey.FINGERPRINT_CAPS.getKey(), fingerprintCaps);
    }
}
