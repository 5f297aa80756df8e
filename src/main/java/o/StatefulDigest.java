package o;

/** A digest whose state can be saved as bytes and rebuilt from them ({@link Sha256Digest}). */
public interface StatefulDigest {
    byte[] saveState();
}
