package o;

import org.bouncycastle.crypto.DerivationParameters;

/** The seed and the fixed information that {@link KdfCounterGenerator} hashes after each counter. */
public class KdfSeedParameters implements DerivationParameters {
    private final byte[] firstBytes;
    private final byte[] secondBytes;

    public KdfSeedParameters(byte[] firstBytes, byte[] secondBytes) {
        this.firstBytes = firstBytes;
        this.secondBytes = secondBytes;
    }

    public byte[] getFirstBytes() {
        return firstBytes;
    }

    public byte[] getSecondBytes() {
        return secondBytes;
    }
}
