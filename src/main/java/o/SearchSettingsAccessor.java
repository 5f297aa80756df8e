/*
 * Static helpers that read typed values from SearchSettings under fixed keys, passing
 * StateDescription.DEFAULT, 0 or the caller's threshold as the second argument to getValue, while
 * getThreshold uses the one-argument form.
 */
package o;

public final class SearchSettingsAccessor {
    public static StateDescription getStateDescription(SearchSettings searchSettings) {
        return searchSettings.getValue(SearchSettings.STATE_DESCRIPTION_KEY, StateDescription.DEFAULT);
    }

    public static int getIntValue(SearchSettings searchSettings) {
        // intValue unboxes the result, so a null returned by getValue here would throw
        // NullPointerException.
        return searchSettings.getValue(SearchSettings.INT_VALUE_KEY, 0).intValue();
    }

    public static Threshold setThresholdValue(SearchSettings searchSettings, Threshold threshold) {
        return searchSettings.getValue(SearchSettings.THRESHOLD_KEY, threshold);
    }

    public static Threshold getThreshold(SearchSettings searchSettings) {
        return searchSettings.getValue(SearchSettings.THRESHOLD_KEY);
    }
}
