package o;

/** A value that {@link Flusher} reads or writes; it is only handed on. */
public interface flushStoredDatadd_sdk_android_core_release {
}
