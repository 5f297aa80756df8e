package br.com.brilerel.haven.deviceprofiling.enums;

/** The step of DeviceProfiling where a failure happened, each with its number. */
public enum DeviceProfilingErrorCodes {
    INIT(1),
    COLLECT(2),
    COLLECT_CALL(3),
    SEND_EVENT(4),
    RETRY_MAX(5),
    READ_I(6),
    HSE_R(7),
    HSE_READ(8),
    PREPARE_I(9),
    PREPARE_E(10);

    private final int errorCode;

    DeviceProfilingErrorCodes(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
