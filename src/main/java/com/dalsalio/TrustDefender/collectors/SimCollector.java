/*
 * Reads the IMEI and SIM state for slots 0 and 1 through SimHelper in collect and keeps them in
 * public fields, which populateReport then writes into the report map. The fields carry state
 * between the two calls. Once slot 1 yields a nonzero state, later collect calls keep the stored
 * values instead of querying again.
 */
package com.dalsalio.TrustDefender.collectors;

import java.util.Map;

/**
 * Class collecting details about the SIMs
 */
public class SimCollector extends Collector {
    public String imei1;
    public String imei2;
    public int simState1;
    public int simState2;

    public SimCollector(long timeout) {
        super(timeout);
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_SIM;
    }

    @Override
    public void collect(CollectionContext context, Map<String, String> data) {
        // Check whether telephony is available
        if (context.getTelephonyManager() == null) {
            // Returns without touching the fields, so any values from an earlier collect stay in
            // place for populateReport.
            return;
        }
        // While slot 1's state stays 0, every call queries both slots again; after any nonzero
        // state is read, this block is skipped.
        if (simState1 == 0) {
            // Collect information about SIM slot 1
            imei1 = SimHelper.getImei(context.getTelephonyManager(), 0);
            simState1 = SimHelper.getSimState(context.getTelephonyManager(), 0);

            // Collect information about SIM slot 2
            imei2 = SimHelper.getImei(context.getTelephonyManager(), 1);

            // Wipe out imei2 if it's the same
            if (StringUtils.isNotEmpty(imei2) && StringUtils.isNotEmpty(imei1) && imei2.equals(imei1)) {
                imei2 = "";
                simState2 = 0;
            } else {
                simState2 = SimHelper.getSimState(context.getTelephonyManager(), 1);
            }
        }
    }

    @Override
    public void populateReport(Map<String, String> data) {
        if (data == null) {
            return;
        }

        // Put the IMEIs in
        if (StringUtils.isNotEmpty(imei1)) {
            data.put(ReportKey.DEVICE_SIM_IMEI_1.getKey(), StringUtils.sanitize(imei1));
        }
        if (StringUtils.isNotEmpty(imei2)) {
            data.put(ReportKey.DEVICE_SIM_IMEI_2.getKey(), StringUtils.sanitize(imei2));
        }
        // Put the simState in
        if (simState1 != 0) {
            data.put(ReportKey.DEVICE_SIM_STATE_1.getKey(), String.valueOf(simState1));
        }
        if (simState2 != 0) {
            data.put(ReportKey.DEVICE_SIM_STATE_2.getKey(), String.valueOf(simState2));
        }
    }
}
