package o;

/**
 * An event with a primary and a secondary id, which {@link EventFilter}'s id filters match; the flag is
 * the filter's ignore-case setting.
 */
public interface IdentifiedEvent {
    String getPrimaryId(boolean ignoreCase);

    String getSecondaryId(boolean ignoreCase);
}
