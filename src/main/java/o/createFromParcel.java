/*
 * A static facade over gRPC's InternalMetadata. It builds header keys, creates Metadata from
 * serialized byte arrays or from parsed values, and turns Metadata back into arrays. Each method
 * forwards its arguments unchanged to the matching InternalMetadata call.
 */
package o;

import com.google.common.io.BaseEncoding;

import io.grpc.InternalMetadata;
import io.grpc.Metadata;

import java.nio.charset.Charset;

public final class createFromParcel {
    /**
     * Base64 encoding that omits trailing '=' padding, taken from gRPC.
     */
    public static final BaseEncoding BASE_ENCODER = InternalMetadata.BASE64_ENCODING_OMIT_PADDING;
    public static final Charset ASCII_CHARSET = Charset.forName("US-ASCII");

    // Names starting with ':' are treated as pseudo-headers.
    public static <T> Metadata.Key<T> createKey(String str, Marshaller<T> marshaller) {
        // keyOf flags the name as a pseudo-header when it starts with ':'; a null or empty name gets
        // false instead of failing on charAt.
        return InternalMetadata.keyOf(str, marshaller);
    }

    public static <T> Metadata.Key<T> createKey(String str,
            Metadata.AsciiMarshaller<T> marshaller) {
        return InternalMetadata.keyOf(str, marshaller);
    }

    public static Metadata createMetadata(byte[]... values) {
        return InternalMetadata.newMetadata(values);
    }

    /**
     * The count n is forwarded unchanged alongside the arrays.
     */
    public static Metadata createMetadata(int n, byte[]... values) {
        return InternalMetadata.newMetadata(n, values);
    }

    public static byte[][] toByteArrays(Metadata metadata) {
        return InternalMetadata.serialize(metadata);
    }

    public static int size(Metadata metadata) {
        return InternalMetadata.headerCount(metadata);
    }

    /**
     * Returns Object entries rather than byte arrays, the same element type that
     * createMetadata(int, Object[]) accepts.
     */
    public static Object[] toObjects(Metadata metadata) {
        return InternalMetadata.serializePartial(metadata);
    }

    /**
     * Pairs the value with its stream marshaller into an entry that can go into the Object array
     * for createMetadata(int, Object[]).
     */
    public static <T> Object createKeyValue(Metadata.BinaryStreamMarshaller<T> marshaller, T value) {
        return InternalMetadata.parsedValue(marshaller, value);
    }

    public static Metadata createMetadata(int n, Object[] values) {
        return InternalMetadata.newMetadataWithParsedValues(n, values);
    }

    /**
     * Extends gRPC's trusted ASCII marshaller, and the first createKey overload takes this type.
     */
    public static interface Marshaller<T>
    extends InternalMetadata.TrustedAsciiMarshaller<T> {
    }
}
