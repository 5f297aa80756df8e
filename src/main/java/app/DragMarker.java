/*
 * Declares an empty package-private marker interface with no methods to implement.
 */
package app;

interface DragMarker {
}
