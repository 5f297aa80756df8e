package o;

/**
 * Marks a provider of bytes.
 */
public interface BytesProvider {
}
