package app;

import android.widget.SearchView;

/**
 * Looks up a SearchView and its collapsed state by index. EMPTY reports every index as not
 * collapsed with a null view, and does no bounds check.
 */
public interface SearchViewLookup {
  /** An {@link SearchViewLookup} that represents an empty collection. */
  SearchViewLookup EMPTY =
      new SearchViewLookup() {

        @Override
        public boolean isCollapsed(int index) {
          return false;
        }

        @Override
        public SearchView getView(int index) {
          return null;
        }
      };

  boolean isCollapsed(int index);

  SearchView getView(int index);
}
