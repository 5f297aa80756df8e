/*
 * Immutable holder of an int code and a nullable Long debugInfo, mapped by Gson to the JSON keys
 * code and debug_info.
 */
package io.unico.internal;

import com.google.gson.annotations.SerializedName;

public final class OzAbstractMediaOzVideo {
    @SerializedName("code")
    private final int code;
    @SerializedName("debug_info")
    private final Long debugInfo;

    public OzAbstractMediaOzVideo(int code, Long debugInfo) {
        this.code = code;
        this.debugInfo = debugInfo;
    }

    public final int code() {
        return code;
    }
}
