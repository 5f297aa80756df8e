/*
 * Adds an enabled check plus byte-array write and read, where write may throw stopInstancedefault.
 */
package o;

public interface getIntakeEndpoint extends setLibraryVerbositydd_sdk_android_core_release {

    boolean isEnabled();

    void write(byte[] data) throws stopInstancedefault;

    byte[] read();
}
