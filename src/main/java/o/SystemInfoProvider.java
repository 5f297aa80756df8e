/*
 * Keeps the two byte arrays given to the constructor and returns those same array references from
 * its BytesProvider getters.
 */
package o;

/**
 * Holds two byte arrays.
 */
public class SystemInfoProvider implements BytesProvider {

    byte[] firstBytes;
    byte[] secondBytes;

    public byte[] getFirstBytes() {
        return firstBytes;
    }

    public byte[] getSecondBytes() {
        return secondBytes;
    }

    public SystemInfoProvider(byte[] firstBytes, byte[] secondBytes) {
        this.firstBytes = firstBytes;
        this.secondBytes = secondBytes;
    }
}
