/*
 * Declares a chainable writer for structured, JSON-like output. Callers open and close objects and
 * arrays, write a name before each member, and then write a value or nullValue. Each call returns
 * the writer, so calls can be strung together, and any step can fail with IOException.
 */
package o;

import java.io.IOException;

public interface createExternalOfferReportingDetailsAsync {
    createExternalOfferReportingDetailsAsync name(String str) throws IOException;

    /**
     * Writes a member in one call from a convertMapToJson key and an arbitrary object.
     */
    createExternalOfferReportingDetailsAsync field(convertMapToJson key,
            Object object) throws IOException;

    createExternalOfferReportingDetailsAsync beginArray() throws IOException;

    createExternalOfferReportingDetailsAsync endArray() throws IOException;

    createExternalOfferReportingDetailsAsync value(double d) throws IOException;

    /**
     * The boxed Boolean overload takes a reference type, so callers can pass null, unlike
     * value(boolean).
     */
    createExternalOfferReportingDetailsAsync value(Boolean value) throws IOException;

    createExternalOfferReportingDetailsAsync value(boolean flag) throws IOException;

    createExternalOfferReportingDetailsAsync value(Number number) throws IOException;

    createExternalOfferReportingDetailsAsync value(String string) throws IOException;

    createExternalOfferReportingDetailsAsync beginObject() throws IOException;

    createExternalOfferReportingDetailsAsync value(long l) throws IOException;

    createExternalOfferReportingDetailsAsync endObject() throws IOException;

    createExternalOfferReportingDetailsAsync nullValue() throws IOException;
}
