package o;

/**
 * The media format that a {@link setRecyclerView} event carries; it has no members.
 */
public final class findVisibleDrawer {
}
