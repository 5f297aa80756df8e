/*
 * Reads network operator info and cell identity through DeviceInfoCollector, but only when a
 * telephony manager is present. It stores them in fields, and populateReport later writes both
 * into the report.
 */
package com.dalsalio.TrustDefender.collectors;

import java.util.Map;

/**
 * The SubscriberCollector collects the cell id for the current network connection and data about the 
 * current cell connection.
 */
public class SubscriberCollector extends Collector {

    private String cellInfo;
    private String cellId;

    public SubscriberCollector(long timeoutMillis) {
        super(timeoutMillis);
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_SUBSCRIBER;
    }

    @Override
    public void collect(CollectionContext context, Map<String, String> data) throws InterruptedException {
        // Check whether telephony is available
        if (context.getTelephonyManager() == null) {
            // The fields keep their earlier values, or stay null if collect never got past this
            // check.
            return;
        }
        cellInfo = DeviceInfoCollector.getNetworkOperatorInfo(context.getAppContext());
        cellId = DeviceInfoCollector.getCellIdentity(context.getAppContext());
    }

    @Override
    public void populateReport(Map<String, String> data) {
        if (data == null) {
            return;
        }
        // Both keys are written whenever data is non-null, with null values written as empty
        // strings. Cell info is passed through truncate with a limit of 2048.
        data.put(ReportKey.SUBSCRIBER_CELL_INFO.getKey(), cellInfo == null ? "" : StringUtils.truncate(cellInfo, 2048));
        data.put(ReportKey.SUBSCRIBER_CELL_ID.getKey(), cellId == null ? "" : cellId);
    }
}
