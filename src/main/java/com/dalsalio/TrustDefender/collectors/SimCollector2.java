package com.dalsalio.TrustDefender.collectors;

import java.util.Map;

/**
 * This collector attempts to collect information regarding the SIM cards, namely the IMEI and
 * the SIM state of the first and second slot.
 */
public class SimCollector2 extends Collector {

    /**
     * A SIM state of 0 doubles as "not yet collected": collect() only queries the device while
     * simState1 is 0, and report() skips zero states.
     */
    public String imei1;
    public int simState1;
    public String imei2;
    public int simState2;

    /**
     * Constructs a new instance with the specified timeout
     *
     * @param collectorTimeout The timeout specified
     */
    public SimCollector2(long collectorTimeout) {
        super (collectorTimeout);
    }

    /**
     * Returns type as COLLECTOR_TYPE_SIM
     */
    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_SIM;
    }

    /**
     * Attempts to collect relevant SIM-related information from the device.
     * Collection only happens while the first SIM state is still unset.
     *
     * @see Collector#collect(CollectionContext, Map)
     *
     * @param context   The context with which to collect the information
     * @param properties the session properties to modify
     */
    @Override
    public void collect(CollectionContext context, Map<String, String> properties) {
        // Without a platform context nothing is collected and the fields keep their prior values.
        if (context.getContext() == null) {
            return;
        }

        // Once the first slot reports a nonzero state, later calls keep the cached values; while
        // it stays 0, every call queries both slots again.
        if (0 == simState1) {
            imei1 = SimHelper.getImei(context.getTelephonyManager(), 0);
            simState1 = SimHelper.getSimState(context.getTelephonyManager(), 0);

            // The second IMEI is read before its state so a duplicate can skip the state query and
            // leave slot 2 unreported.
            imei2 = SimHelper.getImei(context.getTelephonyManager(), 1);
            // A second slot reporting the same IMEI as the first is treated as absent
            if (StringUtils.hasText(imei2) && StringUtils.hasText(imei1) && imei2.equals(imei1)) {
                imei2 = "";
                simState2 = 0;
            } else {
                simState2 = SimHelper.getSimState(context.getTelephonyManager(), 1);
            }
        }
    }

    /**
     * Reports the collected values into the session properties. Empty IMEIs and zero SIM states are skipped.
     *
     * @param properties the session properties to modify
     */
    @Override
    public void populateReport(Map<String, String> properties) {
        if (null == properties) {
            return;
        }

        if (StringUtils.hasText(imei1)) {
            properties.put(ReportKey.DEVICE_SIM_IMEI_1.getKey(), StringUtils.sanitize(imei1));
        }

        if (StringUtils.hasText(imei2)) {
            properties.put(ReportKey.DEVICE_SIM_IMEI_2.getKey(), StringUtils.sanitize(imei2));
        }

        if (0 != simState1) {
            properties.put(ReportKey.DEVICE_SIM_STATE_1.getKey(), String.valueOf(simState1));
        }

        if (0 != simState2) {
            properties.put(ReportKey.DEVICE_SIM_STATE_2.getKey(), String.valueOf(simState2));
        }
    }
}
