/*
 * Reads telephony-derived info once per instance in collect and reports it, normalized, under the
 * device fingerprint key. If collect never ran or had no context, the report gets the normalized
 * form of null.
 */
package com.dalsalio.TrustDefender.collectors;

import android.content.Context;

import java.util.Map;

/**
 * Class to Collect fingerprint information
 *
 * @hide
 * @suppress
 */
public class FingerprintCollector extends Collector {
    private String fingerprint;

    public FingerprintCollector(long timeoutScaledMs) {
        super(timeoutScaledMs);
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_FINGERPRINT;
    }

    @Override
    public void collect(CollectionContext data, Map<String, String> params) throws InterruptedException {
        AppContextWrapper context = data.getContext();
        if (context == null) {
            return;
        }

        // Keeps the first non-null result; a null result leads to another lookup on the next
        // collect call.
        if (fingerprint == null) {
            fingerprint = DeviceInfoCollector.getTelephonyInfo(context);
        }
    }

    @Override
    public void populateReport(Map<String, String> params) {
        if (params == null) {
            return;
        }

        params.put(ReportKey.DEVICE_FINGERPRINT.getKey(), StringUtils.normalize(fingerprint));
    }
}
