/*
 * Derives key material in counter mode. write stores the seed and fixed info taken from a
 * KdfSeedParameters, and it must be called before read. read fills a span of the output array with
 * digest blocks, each hashing a four-byte big-endian counter, then the seed, then the fixed info.
 * The counter restarts at 1 on every read, so repeated reads with the same parameters give the
 * same bytes.
 */
package o;

import org.bouncycastle.crypto.DerivationParameters;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.OutputLengthException;

public class KdfCounterGenerator implements DerivationFunction
{
    private Digest digest;
    private byte[] seed;
    private byte[] fixedInfo;
    private int hashLength;
    
    @Override
    public void write(final DerivationParameters params) {
        // Any other parameter type is rejected before the stored seed or fixed info change.
        if (!(params instanceof KdfSeedParameters)) {
            throw new IllegalArgumentException("KDF parameters required for generator");
        }
        final KdfSeedParameters kdfParams = (KdfSeedParameters)params;
        this.seed = kdfParams.getFirstBytes();
        this.fixedInfo = kdfParams.getSecondBytes();
    }
    
    public Digest getDigest() {
        return this.digest;
    }
    
    // Fills the output with hash(counter || seed || fixedInfo) blocks, counter starting at 1
    @Override
    public int read(final byte[] array, final int n, final int n2) throws LengthException, IllegalArgumentException {
        // n is the output offset and n2 the length, so offset plus length must fit within the
        // array.
        if (array.length - n2 < n) {
            throw new OutputLengthException("output buffer too small");
        }
        final byte[] array2 = new byte[this.hashLength];
        final byte[] array3 = new byte[4];
        int i = 0;
        int n3 = 1;
        this.digest.reset();
        // Full blocks are written only when more than one block is needed. For hashLength 32 and
        // n2 70, counters 1 and 2 fill 64 bytes, and the loop stops when n3 reaches 3, since 3 is
        // greater than 70/32, which is 2.
        if (n2 > this.hashLength) {
            while (true) {
                this.writeCounter(n3, array3);
                this.digest.update(array3, 0, array3.length);
                this.digest.update(this.seed, 0, this.seed.length);
                this.digest.update(this.fixedInfo, 0, this.fixedInfo.length);
                // In BouncyCastle, doFinal leaves the digest reset, so each block's hash starts
                // fresh.
                this.digest.doFinal(array2, 0);
                System.arraycopy(array2, 0, array, n + i, this.hashLength);
                i += this.hashLength;
                ++n3;
                if (n3 > n2 / this.hashLength) {
                    break;
                }
            }
        }
        // This writes the partial last block. In the 70-byte example, counter 3 supplies the last
        // 6 bytes. A request of exactly 64 bytes skips this step, a request of at most hashLength
        // bytes uses counter 1 here alone, and a request of 0 bytes writes nothing.
        if (i < n2) {
            this.writeCounter(n3, array3);
            this.digest.update(array3, 0, array3.length);
            this.digest.update(this.seed, 0, this.seed.length);
            this.digest.update(this.fixedInfo, 0, this.fixedInfo.length);
            this.digest.doFinal(array2, 0);
            System.arraycopy(array2, 0, array, n + i, n2 - i);
        }
        return n2;
    }
    
    // Big-endian encoding of the counter
    private void writeCounter(final int n, final byte[] array) {
        // Counter 1 is encoded as the bytes 00 00 00 01.
        array[0] = (byte)(n >>> 24);
        array[1] = (byte)(n >>> 16);
        array[2] = (byte)(n >>> 8);
        array[3] = (byte)n;
    }
    
    public KdfCounterGenerator(final Digest digest) {
        this.digest = digest;
        // The digest size is cached here, and it sets the block length that read uses.
        this.hashLength = digest.getDigestSize();
    }
}
