/*
 * Adds nothing to Callbacks.Listener; it only gives listeners a separate type.
 */
package app;

public interface SecondaryCallback extends Callbacks.Listener {}
