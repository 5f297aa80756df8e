package o;

/**
 * An entry of an emitted list.
 */
public interface ListEntry {
}
