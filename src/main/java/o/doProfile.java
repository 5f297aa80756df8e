package o;

/**
 * Marks the parameters handed to a key or cipher set-up ({@link getSourceNamedd_sdk_android_core_release});
 * it has no members.
 */
public interface doProfile {
}
