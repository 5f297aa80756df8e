package o;

/**
 * A buffer that is read up to its limit; the base of {@link ReadWriteBuffer}.
 */
interface ReadBuffer {
    int limit();
}
