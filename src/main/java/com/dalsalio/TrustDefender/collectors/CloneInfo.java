package com.dalsalio.TrustDefender.collectors;

/** Whether the app runs as a clone (a second copy under another user or path), as reported in JSON. */
public final class CloneInfo {
    public static final String DEFAULT_RESULT = "{}";
    public static final String ERROR_RESULT = "{\"error\":true}";

    private CloneInfo() {
    }

    public enum CloneStatus {
        NOT_CLONED(0, false),
        MULTIPLE_PID(1, true),
        INCONSISTENT_PATH(2, true),
        COULD_NOT_CHECK(3, false);

        public final int code;
        public final boolean flagged;

        CloneStatus(int code, boolean flagged) {
            this.code = code;
            this.flagged = flagged;
        }
    }
}
