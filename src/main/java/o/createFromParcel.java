package o;

import com.google.common.io.BaseEncoding;

import io.grpc.Metadata;

import java.nio.charset.Charset;

public final class createFromParcel {
    public static final BaseEncoding BASE_ENCODER = Metadata.DHINXF0HSSLSGNR;
    /**
     * The US-ASCII charset is looked up by name once, at class load.
     */
    public static final Charset ASCII_CHARSET = Charset.forName("US-ASCII");

    // Names starting with ':' are treated as pseudo-headers.
    public static <T> Metadata.PMQJZLJQBP9HNL<T> createKey(String str, Marshaller<T> marshaller) {
        // A null or empty name gets false for the pseudo-header flag instead of failing on charAt.
        return Metadata.PMQJZLJQBP9HNL.NEJ1SK1WXIGI7EY(str,
                str != null && !str.isEmpty() && str.charAt(0) == ':', marshaller);
    }

    public static <T> Metadata.PMQJZLJQBP9HNL<T> createKey(String str,
            Metadata.EXC8CAQJWWOPMBX<T> marshaller) {
        // Uses the same pseudo-header test as the overload above, but takes the other marshaller
        // type.
        return Metadata.PMQJZLJQBP9HNL.FSLKC40QWRL40YE(str, str != null && !str.isEmpty() && str.charAt(0) == ':',
                marshaller);
    }

    public static Metadata createMetadata(byte[]... values) {
        return new Metadata(values);
    }

    public static Metadata createMetadata(int n, byte[]... values) {
        return new Metadata(n, values);
    }

    public static byte[][] toByteArrays(Metadata metadata) {
        return metadata.Z4K9SJMC9DD3EH5();
    }

    public static int size(Metadata metadata) {
        return metadata.DHINXF0HSSLSGNR();
    }

    public static Object[] toObjects(Metadata metadata) {
        return metadata.EXC8CAQJWWOPMBX();
    }

    public static <T> Object createKeyValue(Metadata.FSLKC40QWRL40YE<T> marshaller, T value) {
        return new Metadata.EZJZ0LZZBOBWNQU<T>(marshaller, value);
    }

    public static Metadata createMetadata(int n, Object[] values) {
        return new Metadata(n, values);
    }

    /**
     * Adds no members; it only lets callers in this package name the Metadata marshaller type.
     */
    public static interface Marshaller<T>
    extends Metadata.ULR8NTHQ9XT2W<T> {
    }
}
