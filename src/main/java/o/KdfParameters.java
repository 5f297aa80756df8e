/*
 * Holds a key array, an integer offset and an optional iv for derivation. The two-argument
 * constructor leaves iv null. The arrays are stored by reference and the getters return them
 * unchanged.
 */
package o;

import org.bouncycastle.crypto.DerivationParameters;

public class KdfParameters implements DerivationParameters
{
    private final byte[] key;
    private final int offset;
    private final byte[] iv;
    
    public byte[] getKey() {
        return this.key;
    }
    
    public int getOffset() {
        return this.offset;
    }
    
    public byte[] getIv() {
        return this.iv;
    }
    
    public KdfParameters(final byte[] array, final int n, final byte[] iv) {
        this.key = array;
        this.offset = n;
        this.iv = iv;
    }
    
    public KdfParameters(final byte[] array, final int n) {
        this(array, n, null);
    }
}
