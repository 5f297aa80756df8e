/*
 * Extracts a label and a value string from one ResponseData.
 */
package io.unico.sdk.capture;

public interface ResponseFormatter {
    String getLabel(ResponseData response);

    String getValue(ResponseData response);
}
