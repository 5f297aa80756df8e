/*
 * Collector that looks up a device name through DeviceInfoCollector during collect and writes it
 * under the device-name report key. collect must run before populateReport for the field to be
 * set.
 */
package com.dalsalio.TrustDefender.collectors;

import java.util.Map;

public class DeviceNameCollector extends Collector {
    private String deviceName;

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_DEVICE_NAME;
    }

    @Override
    public void collect(CollectionContext collectionContext, Map<String, String> map) {
        if (collectionContext.getContext() == null) {
            return;
        }
        this.deviceName = DeviceInfoCollector.getDeviceName(collectionContext.getContext());
        // A null lookup result is stored as an empty string, so a missing name is reported as
        // empty rather than null.
        if (this.deviceName == null) this.deviceName = "";
    }

    @Override
    public void populateReport(Map<String, String> reportMap) {
        if (reportMap == null) {
            return;
        }
        reportMap.put(ReportKey.DEVICE_NAME.getKey(), this.deviceName);
    }

    public DeviceNameCollector(long maxCollectorExecTimeMs) {
        super(maxCollectorExecTimeMs);
    }
}
