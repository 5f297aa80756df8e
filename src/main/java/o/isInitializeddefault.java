/*
 * A read/write contract: write takes a getVerbosity value; read fills a range of a byte buffer,
 * returns an int and may throw setTrackingConsent or IllegalArgumentException.
 */
package o;

public interface isInitializeddefault
{
    void write(getVerbosity value);
    
    int read(byte[] buffer, int offset, int length) throws setTrackingConsent, IllegalArgumentException;
}
