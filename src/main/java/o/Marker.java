/*
 * An empty interface that declares no methods; it serves only as a type.
 */
package o;

interface Marker {

}
