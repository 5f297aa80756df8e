/*
 * Getter-only interface for a timestamped message record that also carries a name, path, argument
 * array and Throwable.
 */
package o;

public interface StatusFileEntry {
    long getTimestamp();

    JankStatsProvider getProvider();

    String getMessage();

    String getName();

    String getPath();

    Object[] getArgs();

    Throwable getError();

    JankStatsHandle getJankStats();
}
