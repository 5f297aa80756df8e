/*
 * Declares no members of its own; it only inherits AutofillBase.
 */
package io.unico.sdk.capture;

public interface AutofillExtension extends AutofillBase {
}
