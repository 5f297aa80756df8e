/*
 * Package-private interface with no members.
 */
package o;

interface setColorScheme {
}
