/*
 * Callbacks.Listener subtype with no added members, usable as its own type.
 */
package app;

public interface PrimaryCallback extends Callbacks.Listener {}
