/*
 * Builds hardware-backed key data for the report from the org id in the config and a string joined
 * from the Firebase push token, fingerprint caps and strong auth status. collect tries the key
 * store helper first and falls back to HardwareKeyHelper. populateReport then copies the resulting
 * map into the report. If no helper is usable or a required input is missing, nothing is added.
 */
package com.dalsalio.TrustDefender.collectors;

import java.util.Map;

public class StrongIdCollector extends Collector {
    /**
     * Stays null until collect succeeds with one of the two helpers, and populateReport adds
     * nothing while it is null.
     */
    private HardwareKeyData hardwareKeyData = null;
    private static final String LOG_TAG = Logger.getTag(StrongIdCollector.class);

    public StrongIdCollector(long timeout_milliseconds, boolean background, boolean collArgs) {
        super(timeout_milliseconds, background, collArgs);
    }

    /**
     * @return the collector type
     */
    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_STRONG_ID;
    }

    @Override
    public void collect(CollectionContext context, Map<String, String> incomingProperties) throws InterruptedException {
        if (incomingProperties == null) {
            return;
        }

        if (context.getKeyStoreProvider() == null ||
                context.getAppContext() == null || context.getConfig() == null) {
            return;
        }

        // Parts are joined with no separator, and missing ones are left out; for example, token
        // "ab" and caps "cd" give "abcd".
        String colArgs = "";
        String firebasePushToken = incomingProperties.get(ReportKey.FIREBASE_PUSH_TOKEN.getKey());
        if (firebasePushToken != null) {
            colArgs += firebasePushToken;
        }
        String strongUserAuth = incomingProperties.get(ReportKey.FINGERPRINT_CAPS.getKey());
        if (strongUserAuth != null) {
            colArgs += strongUserAuth;
        }

        if (context.getExtras() != null) {
            String strongAuthStatus = (String) context.getExtras().get(ReportKey.STRONG_AUTH_STATUS.getKey());
            if (strongAuthStatus != null) {
                colArgs += strongAuthStatus;
            }
        }

        KeyStoreHelper keyStoreHelper = context.getKeyStoreProvider().getKeyStoreHelper();
        // HardwareKeyHelper is tried only when no key store helper is returned or the helper
        // reports it is unavailable.
        if (keyStoreHelper != null && keyStoreHelper.isAvailable()) {
            hardwareKeyData = keyStoreHelper.createKeyData(context.getConfig().orgId,
                    colArgs, context.getAppContext().context);
        } else if (HardwareKeyHelper.isAvailable(context.getAppContext().context)) {
            hardwareKeyData = HardwareKeyHelper.buildKeyData(context.getConfig().orgId, context.getAppContext(), colArgs);
            Logger.instance.debug(LOG_TAG, "Hardware key is available");
        }
    }

    @Override
    public void populateReport(Map<String, String> propertyMap) {
        if (propertyMap == null) {
            return;
        }

        if (hardwareKeyData != null) {
            propertyMap.putAll(hardwareKeyData.toMap());
        }
    }
}
