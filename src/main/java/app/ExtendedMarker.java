/*
 * Marker subtype that adds no members of its own and serves only as a distinct type.
 */
package app;

public interface ExtendedMarker extends Marker {
}
