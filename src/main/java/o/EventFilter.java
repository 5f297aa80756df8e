/*
 * Keeps an optional set of matchers and returns, from a collection of FilterEvent objects, the
 * ones that pass every matcher that has been set. Each setter replaces one matcher, and a matcher
 * left null places no constraint on its field. filter reads level, type, category, action, both
 * ids (through idsOf), the target name (through targetNameOf) and the value list from each event,
 * and ANDs the results.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Filters events based on level, type and category.
 */
public class EventFilter {

    public static boolean enabled = true;
    public static boolean debugMode = false;

    /**
     * Shared two-element array of nulls returned by idsOf when no id can be read, so ids[0] and
     * ids[1] can always be indexed; callers must not write into it.
     */
    private static final String[] NO_IDS = new String[2];
    private StringMatcher levelFilter;
    private StringMatcher typeFilter;
    private StringMatcher categoryFilter;
    private StringMatcher actionFilter;
    private StringMatcher primaryIdFilter;
    private StringMatcher secondaryIdFilter;
    /**
     * Passed to the IdentifiedEvent id getters by filter; it has no effect on the other matchers.
     */
    private boolean ignoreCase;
    private ListMatcher allowedValues;
    private ListMatcher targetFilter;

    public void setLevelFilter(String levelSpec, boolean isRegExp) {
        levelFilter = new StringMatcher(levelSpec, isRegExp);
    }

    public void setTypeFilter(String typeSpec) {
        typeFilter = new StringMatcher(typeSpec, false);
    }

    public void setCategoryFilter(String categorySpec, boolean isRegExp) {
        categoryFilter = new StringMatcher(categorySpec, isRegExp);
    }

    public void setAllowedValues(String[] allowedValues, boolean isRegExp) {
        this.allowedValues = new ListMatcher(allowedValues, isRegExp);
    }

    public void setActionFilter(String actionSpec, boolean isRegExp) {
        this.actionFilter = new StringMatcher(actionSpec, isRegExp);
    }

    public void setPrimaryIdFilter(String primaryIdFilter, boolean isRegExp) {
        this.primaryIdFilter = new StringMatcher(primaryIdFilter, isRegExp);
    }

    public void setSecondaryIdFilter(String secondaryIdFilter, boolean isRegExp) {
        this.secondaryIdFilter = new StringMatcher(secondaryIdFilter, isRegExp);
    }

    public void setIgnoreCase(boolean ignoreCase) {
        this.ignoreCase = ignoreCase;
    }

    /**
     * Wraps the single name in a one-element array, so it behaves like the array overload with one
     * entry.
     */
    public void setTargetFilter(String targetName, boolean useRegexp) {
        String[] tabNames = new String[1];
        tabNames[0] = targetName;
        targetFilter = new ListMatcher(tabNames, useRegexp);
    }

    public void setTargetFilter(String[] targetNames, boolean useRegexp) {
        targetFilter = new ListMatcher(targetNames, useRegexp);
    }

    /**
     * Returns a new list holding the passing events in the collection's iteration order; the input
     * is left unchanged. Because &= does not short-circuit, every check runs for each event even
     * after one has failed.
     */
    public List<FilterEvent> filter(Collection<FilterEvent> eventList) {
        List<FilterEvent> events = new ArrayList<>();
        for (FilterEvent fmpEvent : eventList) {
            boolean added = matchesFilter(levelFilter, fmpEvent.getLevel());
            added &= matchesFilter(typeFilter, fmpEvent.getType());
            added &= matchesFilter(categoryFilter, fmpEvent.getCategory());
            added &= matchesFilter(actionFilter, fmpEvent.getAction());
            String[] ids = idsOf(fmpEvent, ignoreCase);
            added &= matchesFilter(primaryIdFilter, ids[0]);
            added &= matchesFilter(secondaryIdFilter, ids[1]);
            // An event with no target name yields null, which ListMatcher.matches wraps as a list
            // containing null, so such an event passes only if the configured names include null.
            added &= targetFilter == null || targetFilter.matches(targetNameOf(fmpEvent));
            // Passes when at least one configured value appears in the event's value list; a null
            // list gives back the flag the matcher was built with.
            added &= allowedValues == null || allowedValues.matchesAny(fmpEvent.getValues());
            if (added) {
                events.add(fmpEvent);
            }
        }

        return events;
    }

    boolean matchesFilter(StringMatcher matcher, String level) {
        return matcher == null || matcher.matches(level);
    }

    String targetNameOf(FilterEvent fmpEvent) {
        if (fmpEvent instanceof TargetedEvent) {
            return ((TargetedEvent) fmpEvent).getTargetName();
        } else if (fmpEvent instanceof TargetNameEvent) {
            return ((TargetNameEvent) fmpEvent).getTarget();
        }
        return null;
    }

    String[] idsOf(FilterEvent fmpEvent, boolean imPref) {
        // Skips reading ids when neither id matcher is set, since both id checks then pass anyway.
        if (primaryIdFilter == null && secondaryIdFilter == null) return NO_IDS;
        if (fmpEvent instanceof IdentifiedEvent) {
            return new String[]{((IdentifiedEvent) fmpEvent).getPrimaryId(imPref), ((IdentifiedEvent) fmpEvent).getSecondaryId(imPref)};
        } else {
            return NO_IDS;
        }
    }

    static class StringMatcher {
        String pattern;
        boolean nullMatches;

        private StringMatcher(String pattern, boolean nullMatches) {
            this.pattern = pattern;
            this.nullMatches = nullMatches;
        }

        public boolean matches(String value) {
            // A null value returns the boolean given at construction, which the setters fill from
            // their isRegExp argument; otherwise the comparison is exact and case-sensitive.
            if (value == null) return nullMatches;
            return value.equals(pattern);
        }
    }


    static class ListMatcher {
        String[] values;
        boolean nullMatches;

        private ListMatcher(String[] values, boolean nullMatches) {
            this.values = values;
            this.nullMatches = nullMatches;
        }

        public boolean matches(String value) {
            return matchesAny(Collections.singletonList(value));
        }

        public boolean matchesAny(List<String> possibleValues) {
            if (possibleValues == null) return nullMatches;
            for (String value : values) {
                if (possibleValues.contains(value)) return true;
            }
            return false;
        }
    }
}
