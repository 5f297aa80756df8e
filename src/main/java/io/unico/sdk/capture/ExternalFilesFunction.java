/*
 * Specializes Operation to take an ExternalFilesRequest and yield an Outcome of Boolean.
 */
package io.unico.sdk.capture;

public interface ExternalFilesFunction extends Operation<ExternalFilesRequest, Outcome<Boolean>> {
}
