package br.com.brilerel.haven.deviceprofiling.enums;

/** The outcome that an EventResponse reports. */
public enum DeviceProfilingResponseCodes {
    NONE,
    OK,
    ERROR,
    FINISHED
}
