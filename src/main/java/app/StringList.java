/*
 * Read-only list of strings, with lookup by index, a membership test and a range slice.
 */
package app;

public interface StringList extends LogEventStatus<String> {
    String[] toArray();

    String get(int index);

    boolean contains(String value);

    String[] range(int start, int end);

    int size();
}
