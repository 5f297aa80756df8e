/*
 * Package-private interface that declares no members.
 */
package app;

interface Marker {}
