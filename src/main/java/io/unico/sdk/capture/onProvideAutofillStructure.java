/*
 * Declares a marker type inheriting getAutofillHints without adding any members.
 */
package io.unico.sdk.capture;

public interface onProvideAutofillStructure extends getAutofillHints {}
