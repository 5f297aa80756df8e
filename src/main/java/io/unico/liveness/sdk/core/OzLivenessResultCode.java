/*
 * Integer result codes for a liveness session and its license checks, with a predicate that groups
 * the license-check codes. The codes are plain int constants, read statically or through INSTANCE.
 * Their values do not follow declaration order: ATTEMPTS_EXHAUSTED_ERROR is 4 among codes 5 to 13.
 * No constant takes 0, 1, 2 or 11.
 */
package io.unico.liveness.sdk.core;

import common.DeprecationNotice;
import common.ReplacementHint;
import common.StaticMember;

public final class OzLivenessResultCode {

    /**
     * SUCCESS is -1, below every error code, so it cannot collide with them.
     */
    public static final int SUCCESS = -1;
    public static final int ERROR = 3;
    public static final int VIDEO_RECORD_ERROR = 5;
    public static final int NO_ACTIONS_ERROR = 6;
    public static final int FORCE_CLOSED = 7;
    public static final int DEVICE_HAS_NO_FRONT_CAMERA = 8;
    public static final int DEVICE_HAS_NO_MAIN_CAMERA = 9;
    public static final int DEVICE_CAMERA_CONFIGURATION_NOT_SUPPORTED = 10;
    public static final int ATTEMPTS_EXHAUSTED_ERROR = 4;
    public static final int FACE_ALIGNMENT_TIMEOUT = 12;
    public static final int USER_CLOSED_LIVENESS = 13;
    public static final int SYNC_CHECK_LICENSE_METHOD_USED = 28;

    /**
     * The license codes fill 14 to 32 with no gaps, although they are declared out of value order;
     * for example, 25 follows 14.
     */
    public static final int INVALID_LICENSE_SERVER_REQUEST = 14;
    public static final int INVALID_LICENSE_SERVER_RESPONSE = 25;
    public static final int CHECK_LICENSE_TEMPORARY_ERROR = 15;
    public static final int CHECK_LICENSE_TIMEOUT = 16;
    public static final int CHECK_LICENSE_UNKNOWN_ERROR = 26;
    public static final int INVALID_LICENSE_DATA = 27;
    public static final int INVALID_LICENSE_PRODUCT_ID = 17;
    public static final int LICENSE_REVOKED = 18;
    public static final int INVALID_LICENSE_KEY = 19;
    public static final int LICENSE_EXPIRED = 20;
    public static final int LICENSE_SUSPENDED = 21;
    public static final int LICENSE_METER_ATTRIBUTE_LIMIT_REACHED = 22;
    public static final int LICENSE_SERVER_NO_CONNECTION = 23;
    public static final int LICENSE_FRAUD_DETECTED = 24;
    public static final int LICENSE_BUNDLE_ERROR = 29;
    public static final int LICENSE_NOT_INITIALIZED = 30;
    public static final int LICENSE_PARSE_ERROR = 31;
    public static final int LICENSE_ACTIVATION_LIMIT_REACHED = 32;
    /**
     * At 33, just past the license block, this code is not matched by isOnlineLicenseResultCode.
     */
    public static final int SECURITY_ERROR = 33;

    /**
     * With the private constructor below, this is the only instance that can exist.
     */
    public static final OzLivenessResultCode INSTANCE = new OzLivenessResultCode();

    private OzLivenessResultCode() {}

    /**
     * The body is empty; the method only carries the deprecation notice that points
     * INVALID_LICENSE_SERVER_RESPONSE users to CHECK_LICENSE_UNKNOWN_ERROR.
     */
    @DeprecationNotice(message = "Use CHECK_LICENSE_UNKNOWN_ERROR", replaceWith = @ReplacementHint(imports = {}, expression = "OzLivenessResultCode.CHECK_LICENSE_UNKNOWN_ERROR"))
    public static void getINVALID_LICENSE_SERVER_RESPONSE$annotations() {}

    @StaticMember
    public static final boolean isOnlineLicenseResultCode(Integer result) {
        // Each clause null-checks before unboxing, so null returns false without throwing. The 19
        // listed codes are exactly 14 through 32, so this behaves like 14 <= result <= 32: 30
        // gives true, while 13 and 33 give false. A new license code needs both a constant and a
        // clause here.
        return (result != null && result == INVALID_LICENSE_SERVER_REQUEST)
                || (result != null && result == CHECK_LICENSE_TEMPORARY_ERROR)
                || (result != null && result == CHECK_LICENSE_TIMEOUT)
                || (result != null && result == INVALID_LICENSE_PRODUCT_ID)
                || (result != null && result == LICENSE_REVOKED)
                || (result != null && result == INVALID_LICENSE_KEY)
                || (result != null && result == LICENSE_EXPIRED)
                || (result != null && result == LICENSE_SUSPENDED)
                || (result != null && result == LICENSE_METER_ATTRIBUTE_LIMIT_REACHED)
                || (result != null && result == LICENSE_SERVER_NO_CONNECTION)
                || (result != null && result == LICENSE_FRAUD_DETECTED)
                || (result != null && result == INVALID_LICENSE_SERVER_RESPONSE)
                || (result != null && result == CHECK_LICENSE_UNKNOWN_ERROR)
                || (result != null && result == INVALID_LICENSE_DATA)
                || (result != null && result == SYNC_CHECK_LICENSE_METHOD_USED)
                || (result != null && result == LICENSE_BUNDLE_ERROR)
                || (result != null && result == LICENSE_NOT_INITIALIZED)
                || (result != null && result == LICENSE_PARSE_ERROR)
                || (result != null && result == LICENSE_ACTIVATION_LIMIT_REACHED);
    }
}
