package o;

/** A state that can be copied and restored from a copy ({@link BlockDigest}). */
public interface Restorable {
    Restorable copy();

    void copyFrom(Restorable other);
}
