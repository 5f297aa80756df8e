package br.com.brilerel.haven.deviceprofiling.enums;

/** What a request to the profiling server carries: the session start or a collected profile. */
public enum DeviceProfilingEventType {
    INIT,
    EVENT
}
