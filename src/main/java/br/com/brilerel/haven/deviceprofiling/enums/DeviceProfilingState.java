package br.com.brilerel.haven.deviceprofiling.enums;

/** Where a DeviceProfiling session stands. */
public enum DeviceProfilingState {
    NONE,
    INITIALIZING,
    READY,
    CLOSED
}
