/*
 * Fetches a SignalInfo from DeviceInfoCollector.getSystemInfo and reports it under SHARED_LIB_INFO
 * as a brace-wrapped, comma-separated list. The first non-null result is cached in cellInfo and
 * reused by later collect calls.
 */
package com.dalsalio.TrustDefender.collectors;

import java.util.Map;

/**
 * Collector for the shared library signals.
 */
public class SharedLibCollector extends Collector
{
    private ScreenStateReceiver.SignalInfo cellInfo;

    public SharedLibCollector(long timeOut, boolean dangerous, boolean canBlock) {
        super(timeOut, dangerous, canBlock);
    }

    @Override
    public CollectorType getCollectorType()
    {
        return CollectorType.COLLECTOR_TYPE_SHARED_LIB;
    }

    @Override
    public void collect(final CollectionContext collectionContext, Map<String, String> info) throws InterruptedException
    {
        // The fetch is retried on each collect only while no result has been cached.
        if (cellInfo == null)
            cellInfo = DeviceInfoCollector.getSystemInfo();
    }

    @Override
    public void populateReport(Map<String, String> map)
    {
        if (map == null)
            return;

        map.put(ReportKey.SHARED_LIB_INFO.getKey(), buildSummary());
    }

    /**
     * Summary string separates the individual results by commas based on whether they are populated or not
     * inside curly brackets.
     *
     * @return the summary string
     */
    private String buildSummary()
    {
        // With no info, the report gets an empty string rather than braces.
        if (cellInfo == null)
            return "";

        StringBuilder buf = new StringBuilder("{");
        boolean first = true;
        // Negative fields are skipped, and `first` tracks whether a comma is needed. Example:
        // first=3, second=-1, third=5, fourth=-1, flag=false gives {3,5,false}.
        if (cellInfo.first >= 0)
        {
            first = false;
            buf.append("").append(cellInfo.first);
        }
        if (cellInfo.second >= 0)
        {
            if (first)
                first = false;
            else
                buf.append(",");
            buf.append("").append(cellInfo.second);
        }
        if (cellInfo.third >= 0)
        {
            if (first)
                first = false;
            else
                buf.append(",");
            buf.append("").append(cellInfo.third);
        }
        if (cellInfo.fourth >= 0)
        {
            if (first)
                first = false;
            else
                buf.append(",");
            buf.append("").append(cellInfo.fourth);
        }
        // The flag is written when it is true or when first or second is present, so a false flag
        // appears only alongside one of those.
        if (cellInfo.flag || cellInfo.first >= 0 || cellInfo.second >= 0)
        {
            if (first)
                first = false;
            else
                buf.append(",");
            buf.append("").append(cellInfo.flag);
        }
        buf.append("}");

        // A length of 2 means only "{}" was built, for example when every number is negative and
        // the flag is false, so an empty string is returned instead.
        if (buf.length() > 2)
            return buf.toString();
        else
            return "";
    }
}
