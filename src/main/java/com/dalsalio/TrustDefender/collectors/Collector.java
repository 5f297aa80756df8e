package com.dalsalio.TrustDefender.collectors;

import java.util.Map;

/**
 * One source of the profiling report. TMXProfiling runs collect on a worker thread within the collector's
 * time budget, then lets the collector put what it found into the report.
 */
public abstract class Collector {
    private final long timeoutMs;
    private final boolean needsContext;
    private final boolean mayBlock;

    protected Collector(long timeoutMs) {
        this(timeoutMs, false, false);
    }

    protected Collector(long timeoutMs, boolean needsContext, boolean mayBlock) {
        this.timeoutMs = timeoutMs;
        this.needsContext = needsContext;
        this.mayBlock = mayBlock;
    }

    public abstract CollectorType getCollectorType();

    /** Gathers this collector's data; the map holds what the run has reported so far. */
    public void collect(CollectionContext context, Map<String, String> properties) throws InterruptedException {
    }

    /** Puts the gathered values into the report. */
    public abstract void populateReport(Map<String, String> report);

    public long getTimeoutMs() {
        return timeoutMs;
    }

    public boolean needsContext() {
        return needsContext;
    }

    public boolean mayBlock() {
        return mayBlock;
    }
}
