/*
 * Reads two header values from a DRM response and parses each as a long, pairing them license
 * first and playback second.
 */
package o;

import java.util.Map;

public final class RemainingDurations {
    public static final String LICENSE_DURATION_REMAINING = "LicenseDurationRemaining";
    public static final String PLAYBACK_DURATION_REMAINING = "PlaybackDurationRemaining";

    private RemainingDurations() {
    }

    /**
     * Returns null when the response has no header map; otherwise it always returns a pair, with a
     * sentinel for each missing or unparsable entry.
     */
    public static android.util.Pair<Long, Long> getRemainingDurations(DrmResponse response) {
        Map<String, String> headers = response.getHeaders();
        if (headers == null) {
            return null;
        }
        long licenseDurationRemaining = parseDuration(headers, LICENSE_DURATION_REMAINING);
        return new android.util.Pair<>(Long.valueOf(licenseDurationRemaining), Long.valueOf(parseDuration(headers, PLAYBACK_DURATION_REMAINING)));
    }

    private static long parseDuration(Map<String, String> headers, String key) {
        try {
            if (headers != null) {
                String durationStr = headers.get(key);
                if (durationStr != null) {
                    return Long.parseLong(durationStr);
                }
            }
        } catch (NumberFormatException e) {
        }
        // An absent key or non-numeric text, e.g. "12s", falls through to this sentinel.
        return -9223372036854775807L;
    }
}
