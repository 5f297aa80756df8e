/*
 * Adds no members to Workaround; it serves purely as a type tag.
 */
package app;

public interface LayoutMarker extends Workaround {

}
