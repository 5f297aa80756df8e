package o;

import org.bouncycastle.crypto.ExtendedDigest;

/** HMAC (RFC 2104) over a digest; the digest must know its block length (a Bouncy Castle digest). */
public class HostsSanitizer {
    private static final byte IPAD = (byte) 0x36;
    private static final byte OPAD = (byte) 0x5C;

    private final setTrackingConsentdefault digest;
    private final int blockLength;
    private final byte[] inputPad;
    private final byte[] outputPad;

    public HostsSanitizer(setTrackingConsentdefault digest) {
        this.digest = digest;
        this.blockLength = ((ExtendedDigest) digest).getByteLength();
        this.inputPad = new byte[blockLength];
        this.outputPad = new byte[blockLength];
    }

    public int getMacSize() {
        return digest.getDigestSize();
    }

    /** Keys the MAC: a key longer than a block is hashed first, a shorter one padded with zeros. */
    public void init(getSourceNamedd_sdk_android_core_release key) {
        byte[] keyBytes = key.getData();
        java.util.Arrays.fill(inputPad, (byte) 0);
        if (keyBytes.length > blockLength) {
            digest.update(keyBytes, 0, keyBytes.length);
            digest.doFinal(inputPad, 0);
        } else {
            System.arraycopy(keyBytes, 0, inputPad, 0, keyBytes.length);
        }
        for (int i = 0; i < blockLength; i++) {
            outputPad[i] = (byte) (inputPad[i] ^ OPAD);
            inputPad[i] ^= IPAD;
        }
        digest.update(inputPad, 0, blockLength);
    }

    public void update(byte in) {
        digest.update(in);
    }

    public void update(byte[] in, int inOff, int len) {
        digest.update(in, inOff, len);
    }

    /** Writes the MAC at the offset and starts the next one under the same key; returns its size. */
    public int doFinal(byte[] out, int outOff) {
        byte[] inner = new byte[digest.getDigestSize()];
        digest.doFinal(inner, 0);
        digest.update(outputPad, 0, blockLength);
        digest.update(inner, 0, inner.length);
        int len = digest.doFinal(out, outOff);
        digest.update(inputPad, 0, blockLength);
        return len;
    }
}
