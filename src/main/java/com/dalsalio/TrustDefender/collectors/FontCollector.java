package com.dalsalio.TrustDefender.collectors;

import java.util.Map;

public class FontCollector extends Collector {
    private static final String LOG_TAG = Logger.getTag(FontCollector.class);
    private String fontCount;
    private String fontDump;

    /**
     * This is the constructor that set the immutable properties of the collector.
     * @param timeout_milliseconds how long this collector will collect
     */
    public FontCollector(long timeout_milliseconds) {
        super(timeout_milliseconds);
    }

    /**
     * Gets the collector type.
     *
     * @return  always returns CollectorType.COLLECTOR_TYPE_FONT
     */
    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_FONT;
    }

    @Override
    public void collect(CollectionContext context, Map<String, String> incomingProperties) throws InterruptedException {
        // Collection is skipped once both values are set. If fontDump came back null, the next
        // call tries again.
        if (fontCount != null && fontDump != null) {
            return;
        }

        StringBuilder fonts = new StringBuilder();
        // fontCount is taken from the builder only when a dump is returned, so otherwise it stays
        // null.
        fontDump = DeviceInfoCollector.getDirectoryEntriesHash(fonts);
        if (fontDump != null) {
            this.fontCount = fonts.toString();
        }

        Logger.instance.debug(LOG_TAG, "Got " + fontCount + " fonts " +
                "gives: " + this.fontDump);
    }

    @Override
    public void populateReport(Map<String, String> propertyMap) {
        if (propertyMap == null) {
            return;
        }

        // Push out results
        propertyMap.put(ReportKey.DEVICE_FONT_COUNT.getKey(), this.fontCount);
        // Only a hash of the dump is reported, never the raw dump.
        propertyMap.put(ReportKey.DEVICE_FONT_HASH.getKey(), StringUtils.hash(this.fontDump));
    }
}
