package common;

/**
 * Writes resource-error records.
 */
public interface RecordWriter {
    void writeResourceError(ErrorRecord error);
}
