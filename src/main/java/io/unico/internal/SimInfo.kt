package io.unico.internal

/** One SIM of the device network record: the network operator and the SIM's carrier (DeviceInfoCollector). */
internal data class SimInfo(val name: String, val carrierName: String)
