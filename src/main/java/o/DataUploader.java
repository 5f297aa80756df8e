package o;

/** A value that {@link Flusher} reads or writes; it is only handed on. */
public interface DataUploader {
}
