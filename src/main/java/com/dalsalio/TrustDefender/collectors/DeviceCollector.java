/*
 * Builds the device section of the report. collect computes an app/network fingerprint once per
 * instance and keeps it. populateReport writes that value next to build, locale and OS values,
 * which are read directly each time it runs. Only the agent app info entry depends on collect
 * having run.
 */
package com.dalsalio.TrustDefender.collectors;

import android.content.Context;

import java.util.Map;

/**
 * Class to Collect device information
 *
 * @hide
 * @suppress
 */
public class DeviceCollector extends Collector {
    private static final String logTag = Logger.tagFor(DeviceCollector.class);

    /**
     * Cached across calls; stays null until collect runs with a non-null context and gets a
     * non-null result.
     */
    private String agentAppInfo;

    public DeviceCollector(long timeoutScaledMs) {
        super(timeoutScaledMs);
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_DEVICE;
    }

    @Override
    public void collect(CollectionContext data, Map<String, String> params) throws InterruptedException {
        AppContextWrapper context = data.getContext();
        if (context == null) {
            return;
        }
        
        // Skips the work on repeated collect calls, so the first non-null value is kept for the
        // collector's lifetime, and a null result is computed again next time.
        if (agentAppInfo == null) {
            agentAppInfo = DeviceInfoCollector.buildNetworkFingerprint(context);
            Logger.instance.debug(logTag, "got agent_app_info: " + agentAppInfo);
        }
    }

    @Override
    public void populateReport(Map<String, String> params) {
        if (params == null) {
            return;
        }

        params.put(ReportKey.AGENT_OS_VERSION.getKey(), StringUtils.normalize(BuildInfo.VersionInfo.osVersion));
        params.put(ReportKey.AGENT_SECURITY_PATCH_LEVEL.getKey(), StringUtils.normalize(BuildInfo.VersionInfo.securityPatchLevel));
        params.put(ReportKey.AGENT_LANGUAGE.getKey(), StringUtils.normalize(DeviceInfoCollector.getLocaleString()));
        // Brand and manufacturer are joined into one entry, so brand "X" and manufacturer "Y" give
        // "X, Y" before normalizing.
        params.put(ReportKey.AGENT_BRAND.getKey(), StringUtils.normalize(BuildInfo.brand + ", " + BuildInfo.manufacturer));
        params.put(ReportKey.AGENT_DEVICE.getKey(), StringUtils.normalize(BuildInfo.device));
        params.put(ReportKey.AGENT_MODEL.getKey(), StringUtils.normalize(BuildInfo.model));
        params.put(ReportKey.AGENT_OS.getKey(), StringUtils.normalize(DeviceInfoCollector.getBuildProperty()));
        // Stored without normalize, unlike the entries around it.
        params.put(ReportKey.AGENT_CONF_OS.getKey(), DeviceInfoCollector.getDeviceFlagsDefault());
        params.put(ReportKey.AGENT_TYPE.getKey(), "agent_mobile");
        params.put(ReportKey.AGENT_VERSION.getKey(), "6.3-77 : RL");
        // Not normalized either, and null if collect never got a value.
        params.put(ReportKey.AGENT_APP_INFO.getKey(), agentAppInfo);
    }
}
