package com.dalsalio.TrustDefender.collectors;

import java.util.Locale;
import java.util.Map;

public class AppInstallationCollector extends Collector {
    private static final String LOG_TAG = Logger.getTag(AppInstallationCollector.class);
    public static final int MAX_INSTALL_LAG = 300; // see comment below

    // Zero means not collected yet or rejected.
    public long installTime;
    public long modifyTime;

    /**
     * If install is later than modify, modify is dropped, and install is kept only while it is less
     * than 300 later. For example, 200/100 gives 200/0, and 500/100 gives 0/0.
     */
    public void normalizeTimes() {
        if (installTime <= modifyTime) {
            return;
        }

        // Install time is later than modify time
        if (installTime - modifyTime >= MAX_INSTALL_LAG) {
            Logger.warn(LOG_TAG,
                "App install time is later than modify time: " + String.format(Locale.ENGLISH,
                  "installTime[%d], modifyTime[%d]",
                  installTime, modifyTime));
            installTime = 0;
        }
        modifyTime = 0;
    }

    /**
     * This is the constructor that set the immutable properties of the collector.
     * @param timeout_milliseconds how long this collector will collect
     */
    public AppInstallationCollector(long timeout_milliseconds) {
        super(timeout_milliseconds);
    }

    /**
     * Gets the collector type.
     *
     * @return  always returns CollectorType.COLLECTOR_TYPE_APP_INSTALLATION
     */
    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_APP_INSTALLATION;
    }

    @Override
    public void collect(CollectionContext context, Map<String, String> incomingProperties) throws InterruptedException {
        // Filter
        if (context.getAppContext() == null) {
            return;
        }

        // Housekeeping
        if(installTime != 0 || modifyTime != 0) {
            return;
        }

        // Interpret
        installTime = DeviceInfoCollector.getInstallTime(context.getAppContext());
        modifyTime = DeviceInfoCollector.getInstallTimeFromSource(context.getAppContext());

        normalizeTimes();
    }

    @Override
    public void populateReport(Map<String, String> propertyMap) {
        if (propertyMap == null) {
            return;
        }

        // Push out results
        propertyMap.put(ReportKey.APP_INSTALLATION_TIME.getKey(), installTime == 0 ? null : Long.toString(installTime));
        propertyMap.put(ReportKey.APP_MODIFICATION_TIME.getKey(), modifyTime == 0 ? null : Long.toString(modifyTime));
    }
}
