/*
 * Converts a NoOpDataUploader, made of protection profiles and an mki byte vector, to and from the
 * byte form kept in an extensions Hashtable. fromBytes and toBytes handle the profiles first and
 * the mki second, so each reverses the other. fromTable and addToTable wrap them for lookup and
 * storage under one shared key.
 */
package o;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Hashtable;

public class ExtensionCodec {
    /**
     * The same boxed key serves both lookup and insertion, so fromTable reads exactly what
     * addToTable writes.
     */
    public static final Integer extensionType = BoxedIntegers.valueOf(14);

    public static NoOpDataUploader fromBytes(byte[] extensionData) throws IOException {
        if (extensionData == null) {
            throw new IllegalArgumentException("'extensionData' cannot be null");
        }

        ByteArrayInputStream buf = new ByteArrayInputStream(extensionData);

        // the profile list must be a non-empty, even number of bytes
        int protectionProfilesBytes = CodecUtils.readLength(buf);
        // The byte count is halved to get the number of profiles, so 6 passes and gives 3
        // profiles, while 0, 1 or 5 raise AlertException.
        if (protectionProfilesBytes < 2 || (protectionProfilesBytes & 1) != 0) {
            throw new AlertException((short) 50);
        }

        int[] protectionProfiles = CodecUtils.readIntArray(protectionProfilesBytes / 2, buf);
        byte[] mki = CodecUtils.readByteVector(buf);
        // reject trailing data
        StreamChecks.assertConsumed(buf);

        return new NoOpDataUploader(protectionProfiles, mki);
    }

    public static NoOpDataUploader fromTable(Hashtable extensions) throws IOException {
        byte[] extensionData = CodecUtils.getExtensionData(extensions, ExtensionCodec.extensionType);
        // A missing entry yields null rather than an exception, but an entry that is present and
        // malformed still throws from fromBytes.
        return extensionData == null ? null : fromBytes(extensionData);
    }

    public static byte[] toBytes(NoOpDataUploader useSRTPData) throws IOException {
        if (useSRTPData == null) {
            throw new IllegalArgumentException("'useSRTPData' cannot be null");
        }

        ByteArrayOutputStream buf = new ByteArrayOutputStream();

        CodecUtils.writeIntArray(useSRTPData.getProtectionProfiles(), buf);
        CodecUtils.writeByteVector(useSRTPData.getMki(), buf);

        return buf.toByteArray();
    }

    public static void addToTable(Hashtable extensions, NoOpDataUploader useSRTPData) throws IOException {
        // put replaces any earlier entry for this key, and a null argument throws inside toBytes
        // before the table is touched.
        extensions.put(ExtensionCodec.extensionType, toBytes(useSRTPData));
    }
}
