/*
 * Records the default time zone ID and the raw and DST offsets filled in by
 * DeviceInfoCollector.fillTimeZoneOffsets. populateReport writes all three into the report.
 */
package com.dalsalio.TrustDefender.collectors;

import java.util.Map;
import java.util.TimeZone;

/**
 * Collects time zone data
 */
public class TimeZoneCollector extends Collector {

    private int dstDiff;
    private int gmtOffset;
    private String timeZoneName;

    public TimeZoneCollector(long timeoutMillis) {
        super(timeoutMillis);
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_TIMEZONE_INFO;
    }

    @Override
    public void collect(CollectionContext context, Map<String, String> data) {
        // Resetting first means a failed fill reports 0 offsets instead of values left over from
        // an earlier collect.
        dstDiff = 0;
        gmtOffset = 0;
        timeZoneName = null;
        DeviceInfoCollector.TimeZoneOffsets offsets = new DeviceInfoCollector.TimeZoneOffsets();
        // The offsets are copied only when the fill reports success; otherwise both stay 0.
        if (DeviceInfoCollector.fillTimeZoneOffsets(offsets)) {
            dstDiff = offsets.dstSavingsMinutes;
            gmtOffset = offsets.rawOffsetMinutes;
        }
        // The name is read whether or not the offsets were filled.
        timeZoneName = TimeZone.getDefault().getID();
    }

    @Override
    public void populateReport(Map<String, String> data) {
        if (data == null) {
            return;
        }
        // The offsets are written as decimal strings, so a failed fill produces "0" rather than
        // leaving the key out.
        data.put(ReportKey.TIMEZONE_GMT_OFFSET.getKey(), String.valueOf(gmtOffset));
        data.put(ReportKey.TIMEZONE_DST_DIFF.getKey(), String.valueOf(dstDiff));
        data.put(ReportKey.TIMEZONE_NAME.getKey(), timeZoneName);
    }
}
