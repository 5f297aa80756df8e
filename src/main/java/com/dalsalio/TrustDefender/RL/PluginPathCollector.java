/*
 * Puts a value derived from the context's plugin path into the report under the plugin-path key.
 * collect stores the value and sets a flag. populateReport writes it, or a fallback string when
 * the flag is clear, and then clears the flag.
 */
package com.dalsalio.TrustDefender.RL;

import com.dalsalio.TrustDefender.collectors.CollectionContext;
import com.dalsalio.TrustDefender.collectors.Collector;
import com.dalsalio.TrustDefender.collectors.CollectorType;
import com.dalsalio.TrustDefender.collectors.DeviceInfoCollector;
import com.dalsalio.TrustDefender.collectors.ReportKey;

import java.util.Map;

public class PluginPathCollector extends Collector {
    public boolean pluginPathFound = false;
    public String pluginPath;

    public PluginPathCollector(long timeout, boolean allowFullCollection, boolean allowDelayedCollection) {
        super(timeout, allowFullCollection, allowDelayedCollection);
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_PLUGIN_DETECTION;
    }

    @Override
    public void collect(CollectionContext collectionContext, Map<String, String> returnValue) throws InterruptedException {
        // With no plugin path the flag stays false, so the report receives the fallback.
        if (collectionContext.getPluginPath() == null)
        {
            return;
        }
        pluginPath = DeviceInfoCollector.getCloneStatus(collectionContext.getPluginPath());
        pluginPathFound = true;
    }

    @Override
    public void populateReport(Map<String, String> results) {
        if (results == null) {
            return;
        }
        String cloneStatus = pluginPathFound ?
                pluginPath :
                Strings.EMPTY_PLUGIN_PATH;
        results.put(ReportKey.PLUGIN_PATH_STR.getKey(), cloneStatus);
        // Clearing the flag makes a later report without a fresh collect write the fallback, not a
        // stale path.
        pluginPathFound = false;
    }
}
