package common;

/**
 * Takes active records.
 */
public interface RecordListener {
    void writeActive(ActiveRecord active);
}
