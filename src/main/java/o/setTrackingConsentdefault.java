package o;

/**
 * The digest that a {@link isInitialized} hands out and that {@link getClientToken} commits with: bytes in, a
 * fixed-size digest out.
 */
public interface setTrackingConsentdefault {
    int getDigestSize();

    void update(byte in);

    void update(byte[] in, int inOff, int len);

    /** Writes the digest at the offset and resets; returns its size. */
    int doFinal(byte[] out, int outOff);

    default void updateByte(byte in) {
        update(in);
    }
}
