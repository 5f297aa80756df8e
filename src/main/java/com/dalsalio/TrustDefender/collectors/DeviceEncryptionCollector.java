package com.dalsalio.TrustDefender.collectors;

import java.util.Map;

public class DeviceEncryptionCollector extends Collector {
    /**
     * This stays 0 when there is no app context and is then reported as "0".
     */
    private int encryptionStatus = 0;
    private String devEnabledStatus;

    /**
     * This is the constructor that set the immutable properties of the collector.
     * @param timeout_milliseconds how long this collector will collect
     * @param background true if the collector should run in the background
     * @param collArgs true if collector is passed arbitrary arguments
     */
    public DeviceEncryptionCollector(long timeout_milliseconds, boolean background, boolean collArgs) {
        super(timeout_milliseconds, background, collArgs);
    }

    /**
     * Gets the collector type.
     *
     * @return  always returns CollectorType.COLLECTOR_TYPE_DEVICE_ENCRYPT_AND_STATUS
     */
    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_DEVICE_ENCRYPT_AND_STATUS;
    }

    @Override
    public void collect(CollectionContext context, Map<String, String> incomingProperties) throws InterruptedException {
        // Filter
        if (context.getAppContext() == null) {
            return;
        }

        encryptionStatus = DeviceInfoCollector.getDeviceFlags(context.getAppContext());

        devEnabledStatus = DeviceInfoCollector.getSettingsSecureValue(context.getAppContext());
        if (devEnabledStatus != null) {
            // Only the exact string "1" gives "true"; "0" or any other string gives "false", and
            // null stays null.
            devEnabledStatus = String.valueOf(devEnabledStatus.compareTo("1") == 0);
        }
    }

    @Override
    public void populateReport(Map<String, String> propertyMap) {
        if (propertyMap == null) {
            return;
        }

        // Push out results
        propertyMap.put(ReportKey.DEVICE_ENCRYPTION_STATUS.getKey(), String.valueOf(encryptionStatus));
        propertyMap.put(ReportKey.DEVICE_DEV_ENABLED_STATUS.getKey(), devEnabledStatus);
    }
}
