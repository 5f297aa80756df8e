/*
 * Merges getTab objects into one. combine returns a new EmptyTab for an empty list, the lone
 * element for a one-item list, and otherwise a CompositeTab. A CompositeTab forwards apply, select
 * and clear to each member in list order. of feeds its varargs into combine.
 */
package o;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class createIntentFromSuggestion {
    private createIntentFromSuggestion() {
    }

    public static getTab emptyTab() {
        return new EmptyTab();
    }

    static getTab combine(List<getTab> list) {
        if (list.isEmpty()) {
            return createIntentFromSuggestion.emptyTab();
        }
        if (list.size() == 1) {
            return list.get(0);
        }
        // The composite filters out EmptyTab members, so of(a, emptyTab()) yields a CompositeTab
        // that holds only a.
        return new CompositeTab(list);
    }

    public static getTab of(getTab ... tabs) {
        return createIntentFromSuggestion.combine(Arrays.asList(tabs));
    }

    /**
     * Ignores apply and select. It does not override clear, so clear keeps getTab's behavior.
     */
    static final class EmptyTab
    extends getTab {
        EmptyTab() {
        }

        @Override
        public void apply(createVoiceAppSearchIntent intent) {
        }

        @Override
        public void select(setSelected selected) {
        }
    }

    public static final class CompositeTab
    extends getTab {
        private final List<getTab> tabs = new ArrayList<getTab>();

        CompositeTab(List<getTab> list) {
            for (getTab tab : list) {
                // Only direct EmptyTab instances are skipped; a nested CompositeTab is kept as a
                // single member, not flattened.
                if (tab instanceof EmptyTab)
                    continue;
                this.tabs.add(tab);
            }
        }

        @Override
        public void apply(createVoiceAppSearchIntent intent) {
            for (getTab tab : this.tabs) {
                tab.apply(intent);
            }
        }

        @Override
        public void select(setSelected selected) {
            for (getTab tab : this.tabs) {
                tab.select(selected);
            }
        }

        @Override
        public void clear() {
            for (getTab tab : this.tabs) {
                tab.clear();
            }
        }

        /**
         * Returns the internal list itself, so changing it changes which tabs receive later calls.
         */
        public List<getTab> getTabs() {
            return this.tabs;
        }
    }
}
