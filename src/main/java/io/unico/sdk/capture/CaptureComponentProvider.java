/*
 * Supplies a CaptureComponent on demand through its single provide method.
 */
package io.unico.sdk.capture;

public interface CaptureComponentProvider {
	CaptureComponent provide();
}
