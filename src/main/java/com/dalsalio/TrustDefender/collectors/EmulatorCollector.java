/*
 * Gathers emulator signals from three sources (build hardware, product and ABI names, the native
 * binary architecture, and the device's library paths) into one list, then stores them as a count
 * and a semicolon-joined string. collect must run before populateReport, which only copies those
 * two fields into the report map. Until a collect call finds at least one signal, both fields stay
 * null and populateReport passes the nulls on.
 */
package com.dalsalio.TrustDefender.collectors;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Detect indications that execution is taking place in an emulator.
 */
public class EmulatorCollector extends Collector
{
    /**
     * Set only by collect when it finds signals; a later run that finds none leaves the earlier
     * value in place.
     */
    public String pathCount;
    public String pathList;

    public EmulatorCollector(long timeOut, boolean dangerous, boolean canBlock) {
        super(timeOut, dangerous, canBlock);
    }

    @Override
    public CollectorType getCollectorType()
    {
        return CollectorType.COLLECTOR_TYPE_EMULATOR;
    }

    /**
     * Find suspicious indications of CPU ARCH emulators
     *
     * @return suspected emulator/keyword if positive set, null otherwise
     */
    public String findEmulatorArch()
    {
        // check against known suspicious names
        String hardwareName = BuildInfo.hardware;
        if (isSuspicious(hardwareName))
            return hardwareName;

        String productName = BuildInfo.product;
        if (isSuspicious(productName))
            return productName;

        // Below minAbiSdk the ABI list is never consulted, so hardware and product are the only
        // checks.
        if (BuildInfo.Version.sdkInt < BuildInfo.abiRequirements.minAbiSdk)
            return null;

        String[] supportedCpuAbis = BuildInfo.supportedAbis;
        if (supportedCpuAbis == null || supportedCpuAbis.length == 0)
            return null;

        // The first suspicious ABI wins, so the order of supportedAbis decides which one is
        // reported.
        for (String abiType : supportedCpuAbis)
        {
            if (isSuspicious(abiType))
                return abiType;
        }

        return null;
    }

    /**
     * Each comparison calls equals on a literal, so a null name gives false instead of throwing.
     */
    public boolean isSuspicious(String name)
    {
        return ("".equals(name) ||
                ("".equals(name) ||
                 ("".equals(name))));
    }

    /*
     * (non-Javadoc)
     *
     * @see com.dalsalio.TrustDefender.RL.Collector#collect(com.dalsalio.TrustDefender.RL.CollectionContext,
     *      java.util.Map)
     */
    @Override
    public void collect(final CollectionContext collectionContext, Map<String, String> input) throws InterruptedException
    {
        List<String> pathsFound = new ArrayList<>(2);

        // Collect the signals from the architecture of the device
        String found = findEmulatorArch();
        if (null != found)
            pathsFound.add("" + found);

        // Collect the architecture type from the binary
        String arch = NativeGatherer.getInstance().getBinaryArch();
        if (arch != null && isSuspicious(arch))
            pathsFound.add("arch:" + arch);

        // Scan the library paths known to the device info
        if (null != collectionContext.getAppContext() && null != collectionContext.getDeviceInfo()
                && !collectionContext.getDeviceInfo().libraryPaths.isEmpty())
        {
            // Runs only when both context objects exist and the path list is non-empty. Its
            // results are appended after the build and binary entries, which fixes their order in
            // pathList.
            pathsFound.addAll(DeviceInfoCollector.scanPathsForSignals(collectionContext.getAppContext(),
                    collectionContext.getDeviceInfo().libraryPaths));
        }

        // Returning here skips both assignments, so fields from a previous run survive.
        if (pathsFound.isEmpty())
            return;

        pathCount = String.valueOf(pathsFound.size());
        pathList = StringUtils.join(pathsFound, ";", true);
    }

    @Override
    public void populateReport(Map<String, String> map)
    {
        if (map == null)
            return;

        map.put(ReportKey.EM_PATH_COUNT.getKey(), pathCount);
        // Only the string is capped at 1024 characters; the count still reflects every entry
        // found.
        map.put(ReportKey.EM_PATH_STR.getKey(), StringUtils.truncate(pathList, 1024));
    }

}
