/*
 * Supplies default handshake behaviour that subclasses can override: policy checks, building and
 * reading extension tables, creating the body codec and parsing the body. Setters store the
 * version, flags and body reader that later calls read, so setBodyReader must run before
 * buildExtensions or parseBody, and setVersion before parseExtensions or parseBody if the default
 * version 0 is not wanted. parseExtensions sends each looked-up extension through checkExtension
 * into applyExtension, which raises an alert when a present extension is not recognised.
 */
package o;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Simple implementation of {@link HandshakeHandler}.
 */
public abstract class AbstractExtensionHandler extends BaseHandler
        implements HandshakeHandler {

    /**
     * Filled by buildExtensions with the ids written into the outgoing table, and replaced on each
     * call where the protocol version is supported.
     */
    protected int[] extensionIds;
    protected short[] extensionTypes;
    /**
     * Set by parseExtensions from the received table only when the stored version passes
     * isAllowedVersion; otherwise it keeps its earlier value.
     */
    protected short[] extensionData;

    /**
     * Holds the list read in buildExtensions when the body source is present.
     */
    protected Vector pendingVectors;
    protected BodyProvider bodyReader;
    protected Parser parser;

    /**
     * Stored by setVersion and read by parseExtensions and parseBody to choose the extension rules
     * and the parse range.
     */
    protected int version;
    /**
     * Stored by setFlags; any non-zero value makes createBodyCodec throw.
     */
    protected short flags;

    public AbstractExtensionHandler(Parser parser) {
        this.parser = parser;
    }

    /**
     * Uses a DefaultParser so that parseBody has a parser without the caller supplying one.
     */
    public AbstractExtensionHandler() {
        this(new DefaultParser());
    }

    @Override
    public ProtocolPolicy getDefaultPolicy() {
        // Defaults to the offered policy, so a subclass that overrides getOfferedPolicy changes
        // both.
        return getOfferedPolicy();
    }

    @Override
    public Vector getPendingList() throws IOException {
        return null;
    }

    @Override
    public void checkPolicy(ProtocolPolicy policy) throws IOException {
        // Compares against getPolicy, which is STRICT here, not against the offered policy, so a
        // subclass that overrides getPolicy changes what passes this check.
        if (!getPolicy().allows(policy)) {
            throw new AlertException((short) 70);
        }
    }

    @Override
    public ProtocolPolicy getOfferedPolicy() {
        return ProtocolPolicy.OFFERED;
    }

    @Override
    public void validateVector(Vector list) throws IOException {
        // Accepts only a null list; any non-null list, even an empty one, raises alert 10.
        if (list != null) {
            throw new AlertException((short) 10);
        }
    }

    @Override
    public Hashtable buildExtensions() throws IOException {
        // Stays null when neither branch below runs, so callers must handle a null table.
        Hashtable extensions = null;

        // Dereferences bodyReader, so calling this before setBodyReader throws
        // NullPointerException.
        if (TlsUtils.isPresent(bodyReader.getSource())) {
            pendingVectors = TlsUtils.readList();
            extensions = Extensions.ensureTable(null);
            TlsUtils.writeList(extensions, pendingVectors);
        }

        // Checked separately from the first branch, so the id and type arrays are written whether
        // or not pending vectors were.
        if (ExtensionUtils.isSupported(getProtocolVersion())) {
            extensionIds = new int[] { 23, 24 };
            extensionTypes = new short[] { 0, 1, 2 };

            // Receives the table from the first branch, or null when that branch was skipped.
            extensions = Extensions.ensureTable(extensions);

            ExtensionUtils.writeIds(extensions, extensionIds);
            ExtensionUtils.writeTypes(extensions, extensionTypes);
        }

        return extensions;
    }

    @Override
    public void parseExtensions(Hashtable extensions) throws IOException {
        // A null table is ignored and extensionData is left unchanged.
        if (extensions != null) {
            checkExtension(extensions, TlsUtils.EXT_A);
            checkExtension(extensions, ExtensionUtils.EXT_B);

            // Checks run in a fixed order: EXT_A and EXT_B first, then either reading the data or
            // checking EXT_C, then EXT_D last; an alert from an earlier check stops the later
            // ones.
            if (ExtensionUtils.isAllowedVersion(version)) {
                extensionData = ExtensionUtils.readData(extensions);

            } else {
                checkExtension(extensions, ExtensionUtils.EXT_C);
            }

            checkExtension(extensions, Extensions.EXT_D);
        }
    }

    @Override
    public void handleListener(ExtensionListener listener) throws IOException {
    }

    @Override
    public void processBody(byte[] body) {
    }

    @Override
    public void setFlags(short flags) {
        this.flags = flags;
    }

    @Override
    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public void setBodyReader(BodyProvider bodyReader) {
        this.bodyReader = bodyReader;
    }

    @Override
    public boolean isRequired() {
        return false;
    }

    public ProtocolPolicy getPolicy() {
        return ProtocolPolicy.STRICT;
    }

    @Override
    public short[] getSupportedTypes() {
        return new short[] { 0 };
    }

    @Override
    public Compressor getCompressor() {
        return null;
    }

    @Override
    public BodyCodec createBodyCodec() throws IOException {
        // Only a flags value of zero yields a NullBodyCodec; any other value is rejected with
        // alert 80.
        if (flags != 0) {
            // Reject
            throw new AlertException((short) 80);
        } else {
            return new NullBodyCodec();
        }
    }

    @Override
    public ParsedBody parseBody() throws IOException {
        // Both range bounds come from the stored version and are passed to the parser together
        // with the body reader.
        int min = TlsUtils.rangeStart(version);
        int max = TlsUtils.rangeEnd(version);
        return parser.parse(bodyReader, min, max);
    }

    /**
     * Convenience method for applying an extension if present.
     */
    protected void checkExtension(Hashtable extensions, Integer type)
            throws IOException {
        byte[] extension = TlsUtils.getBytes(extensions, type);

        // An absent extension (null bytes) passes silently, while a present one that
        // applyExtension does not recognise raises alert 47.
        if ((extension != null) && !applyExtension(type, extension)) {
            throw new AlertException((short) 47);
        }
    }

    /**
     * Applies a known extension; returns false for any other type.
     */
    protected boolean applyExtension(Integer extension, byte[] extensionData)
            throws IOException {
        // Switching on an Integer unboxes it, so a null type throws NullPointerException; only
        // types 10 and 11 are applied.
        switch (extension) {
            case 10:
                ExtensionUtils.applyA(extensionData);
                return true;
            case 11:
                ExtensionUtils.applyB(extensionData);
                return true;
            default:
                return false;
        }
    }
}
