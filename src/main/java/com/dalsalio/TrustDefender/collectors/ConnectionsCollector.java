/*
 * Gets a connections description from the native gatherer when a context is available, and writes
 * it into the report map cut to 1024 characters. collect has to run before populateReport for a
 * value to appear; until then the field is still null.
 */
package com.dalsalio.TrustDefender.collectors;

import android.content.Context;

import java.util.Map;

/**
 * Class to Collect connection information
 *
 * @hide
 * @suppress
 */
public class ConnectionsCollector extends Collector {
    private static final String logTag = Logger.tagFor(ConnectionsCollector.class);

    /**
     * Public and not cached; collect fills it and populateReport reads it.
     */
    public String connectionsInfo;

    public ConnectionsCollector(long timeoutScaledMs) {
        super(timeoutScaledMs);
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_CONNECTIONS;
    }

    @Override
    public void collect(CollectionContext data, Map<String, String> params) throws InterruptedException {
        AppContextWrapper context = data.getContext();
        if (context == null) {
            return;
        }
        // Each call overwrites the previous result, so a later null result replaces an earlier
        // value, and a null result is only logged.
        connectionsInfo = NativeGatherer.getInstance().getConnections(context);
        Logger.instance.debug(logTag, (connectionsInfo == null) ? "No connections info" : ("Get connections info" + connectionsInfo));
    }

    @Override
    public void populateReport(Map<String, String> params) {
        if (params == null) {
            return;
        }

        params.put(ReportKey.CONNECTIONS_INFO.getKey(), StringUtils.truncate(connectionsInfo, 1024));
    }
}
