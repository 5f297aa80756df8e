package o;

/**
 * Marks a request contract.
 */
public interface BaseContract {
}
