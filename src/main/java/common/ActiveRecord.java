package common;

/**
 * A named record with its time and data; only active ones are written.
 */
public interface ActiveRecord {
    boolean isActive();

    long getTime();

    String getName();

    byte[] getData();
}
