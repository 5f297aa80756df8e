/*
 * Gathers network details for a report in two steps. collect fetches a SensorInfo from the context
 * through DeviceInfoCollector.getSensorInfo and keeps it in a field. populateReport later copies
 * its values into the report map, writing an empty string for each missing value. populateReport
 * writes nothing unless a collect call has stored data first.
 */
package com.dalsalio.TrustDefender.collectors;

import java.util.Map;

public class NetworkInfoCollector extends Collector
{
	private SensorInfo networkInfo;

	@Override
	public CollectorType getCollectorType() {
		return CollectorType.COLLECTOR_TYPE_NETWORK;
	}

	@Override
	public void collect(CollectionContext collectionParams, Map<String, String> reportValues) throws InterruptedException {
		// Without a context the field keeps whatever it held before, so populateReport may write
		// nothing or earlier data.
		if (collectionParams.getContext() == null) {
			return;
		}
		networkInfo = DeviceInfoCollector.getSensorInfo(collectionParams.getContext());
	}

	@Override
	public void populateReport(Map<String, String> baseReport) {
		if (baseReport == null || networkInfo == null) {
			return;
		}

		baseReport.put(ReportKey.NETWORK_INFO_BSSID.getKey(),
				networkInfo.getBssid() == null ? "" : networkInfo.getBssid());
		// The SSID is reported twice: as a hex hash of its bytes in the platform default charset,
		// and as plain text.
		baseReport.put(ReportKey.NETWORK_INFO_SSID_HASH.getKey(),
				networkInfo.getSsid() == null ? "" : StringUtils.hashToHex(networkInfo.getSsid().getBytes()));
		baseReport.put(ReportKey.NETWORK_INFO_SSID.getKey(),
				networkInfo.getSsid() == null ? "" : networkInfo.getSsid());
		baseReport.put(ReportKey.NETWORK_INFO_RSSI.getKey(),
				networkInfo.getRssi() == null ? "" : networkInfo.getRssi());
		baseReport.put(ReportKey.NETWORK_INFO_TYPE.getKey(),
				networkInfo.getType() == null ? "" : networkInfo.getType());
		baseReport.put(ReportKey.NETWORK_INFO_IPV4.getKey(),
				networkInfo.getIpv4() == null ? "" : networkInfo.getIpv4());
		baseReport.put(ReportKey.NETWORK_INFO_IPV6.getKey(),
				networkInfo.getIpv6() == null ? "" : networkInfo.getIpv6());
		baseReport.put(ReportKey.NETWORK_INFO_MAC.getKey(),
				networkInfo.getMac() == null ? "" : networkInfo.getMac());
		baseReport.put(ReportKey.NETWORK_INFO_WFS.getKey(),
				networkInfo.getWfs() == null ? "" : networkInfo.getWfs());
		baseReport.put(ReportKey.NETWORK_INFO_VPN.getKey(),
				networkInfo.getVpn() == null ? "" : networkInfo.getVpn());
	}

	public NetworkInfoCollector(long timeoutTime) {
		super(timeoutTime);
	}
}
