package common;

/**
 * Marks the parameters that a store is initialised with.
 */
public interface StoreParameters {
}
