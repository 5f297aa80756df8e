/*
 * Collector that, when collect runs, stores the CPU count reported by DeviceInfoCollector and
 * later writes it as a decimal string under the core-count report key.
 */
package com.dalsalio.TrustDefender.collectors;

import java.util.Map;

public class CpuCoreCollector extends Collector {
    private int cpuCores;

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_CPU_CORE;
    }

    @Override
    public void collect(CollectionContext collectionContext, Map<String, String> map) throws InterruptedException {
        this.cpuCores = DeviceInfoCollector.getCpuCount();
    }

    @Override
    public void populateReport(Map<String, String> reportMap) {
        if (reportMap == null) {
            return;
        }
        // If collect has not run, the field still holds its default 0, so "0" is written.
        reportMap.put(ReportKey.NUM_OF_CPU_CORES.getKey(), Integer.toString(this.cpuCores));
    }

    public CpuCoreCollector(long maxCollectorExecTimeMs) {
        super(maxCollectorExecTimeMs);
    }
}
