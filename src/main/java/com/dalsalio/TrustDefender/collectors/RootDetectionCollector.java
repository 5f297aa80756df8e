/*
 * Checks the device for configured root-signal paths. collect passes the paths from the context's
 * root config to DeviceInfoCollector.scanPathsForSignals and stores the number found and their
 * names joined by semicolons. populateReport then writes both values into the report.
 */
package com.dalsalio.TrustDefender.collectors;

import java.util.List;
import java.util.Map;

public class RootDetectionCollector extends Collector
{
	public String pathCount;
	public String pathsJoined;

	public RootDetectionCollector(long timeoutTime, boolean containsContextData, boolean usesWorkingData) {
		super(timeoutTime, containsContextData, usesWorkingData);
	}

	@Override
	public CollectorType getCollectorType() {
		return CollectorType.COLLECTOR_TYPE_ROOT_DETECTION;
	}

	@Override
	public void collect(CollectionContext collectionParams, Map<String, String> reportValues) throws InterruptedException {

		if (collectionParams.getContext() == null) {
			return;
		}

		// With no config or an empty path list, both fields stay null or keep earlier values, and
		// populateReport then puts those values as they are.
		if (collectionParams.getRootConfig() != null && !collectionParams.getRootConfig().paths.isEmpty()) {
			final List<String> foundPaths = DeviceInfoCollector.scanPathsForSignals(
					collectionParams.getContext(), collectionParams.getRootConfig().paths);
			pathCount = String.valueOf(foundPaths.size());
			pathsJoined = StringUtils.join(foundPaths, ";", true);
		}
	}

	@Override
	public void populateReport(Map<String, String> baseReport) {
		if (baseReport == null) {
			return;
		}

		baseReport.put(ReportKey.ROOT_DETECTION_PATH_COUNT.getKey(), pathCount);
		// The joined path list goes through StringUtils.truncate with a limit of 2048 before it is
		// stored.
		baseReport.put(ReportKey.ROOT_DETECTION_PATH_STR.getKey(), StringUtils.truncate(pathsJoined, 2048));
	}
}
