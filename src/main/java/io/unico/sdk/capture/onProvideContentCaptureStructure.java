/*
 * Declares a marker type inheriting getAutofillHints without adding any members.
 */
package io.unico.sdk.capture;

public interface onProvideContentCaptureStructure extends getAutofillHints {}
