/*
 * Exposes one string summary through getSummary.
 */
package io.unico.sdk.capture;

public interface SummaryProvider {
	String getSummary();
}
