/*
 * Static helpers around an updateQueryHint: first and last child come from the node itself, while
 * the bounds helper ignores it.
 */
package o;

import java.util.Collections;
import java.util.LinkedHashSet;

public final class updateSubmitArea {
    public static setAutoSizeTextTypeUniformWithConfiguration getFirstChild(final updateQueryHint updateQueryHint) {
        return updateQueryHint.firstChild();
    }

    public static setAutoSizeTextTypeWithDefaults getLastChild(final updateQueryHint updateQueryHint) {
        return updateQueryHint.lastChild();
    }

    public static LinkedHashSet singleSet(final updateQueryHint updateQueryHint) {
        // Copies into a LinkedHashSet, so the caller gets a mutable set, unlike
        // Collections.singleton.
        return new LinkedHashSet(Collections.singleton(updateQueryHint));
    }

    public static getChildBoundsWithinSearchView getEmptyBounds(final updateQueryHint updateQueryHint) {
        return getPreferredHeight.emptyBounds();
    }

    /**
     * This method and setBounds have empty bodies, so calling them changes nothing.
     */
    public static void setVisible(final updateQueryHint updateQueryHint, final boolean visible) {
    }

    public static void setBounds(final updateQueryHint updateQueryHint, final getChildBoundsWithinSearchView getChildBoundsWithinSearchView) {
    }
}
