package o;

import org.bouncycastle.crypto.DerivationParameters;

/** Derives bytes from the parameters it is given ({@link KdfCounterGenerator}). */
public interface DerivationFunction {
    void write(DerivationParameters params);

    int read(byte[] out, int offset, int length) throws LengthException, IllegalArgumentException;
}
