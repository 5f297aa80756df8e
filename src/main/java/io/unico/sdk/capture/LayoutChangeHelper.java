/*
 * Final class with no members, so it has no behavior.
 */
package io.unico.sdk.capture;

public final class LayoutChangeHelper {
}
