/*
 * Negotiates one handshake from the offer it is given. Setters take the offered extensions,
 * signature algorithms, candidate list and security parameters. negotiateSecurity then settles the
 * parameters, and selectCipherSuite picks from the preference list a subclass returns from
 * getEcPointFormats. Later calls read that shared state: getServerExtensions builds the reply from
 * the selected cipher, and readBody builds a reader from it. The calls must come in this order,
 * because each step reads fields that earlier steps filled in.
 */
package app;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public abstract class HandshakeBase extends PeerBase implements Flusher {
    protected short[] cipherSuites;
    protected SecurityParameters securityParameters;
    protected boolean extendedMasterSecret;
    protected SecurityParameters grayscaleSecurityParameters;
    protected short maxFragmentLength;
    protected DataUploader uploader;
    protected Hashtable serverExtensions;
    protected int selectedCipher;
    protected boolean ecPointFormatsPresent;
    protected Vector certificateTypes;
    protected short[] signatureAlgorithms;
    protected Hashtable clientExtensions;
    protected boolean truncatedHmac;
    protected int[] namedCurves;
    protected short selectedSigAlg;
    protected CryptoFactory cryptoFactory;
    protected int[] ecPointFormats;
    protected short[] serverSigAlgs;

    @Override
    public FlushData getFlushData() throws IOException {
        return null;
    }

    protected boolean isSupportedVersion() {
        return true;
    }

    @Override
    public StatusRequest getCertificateStatusRequest() throws IOException {
        return null;
    }

    protected boolean isSessionResumable() {
        return false;
    }

    @Override
    public Vector getCertificateTypes() throws IOException {
        return null;
    }

    protected abstract int[] getEcPointFormats();

    /**
     * With no curve list, the result comes from CurveUtils defaults. Otherwise it returns true on
     * the first known curve that is either not custom or custom but supported. For example, with
     * {custom-unsupported, known-standard} it returns true on the second entry.
     */
    protected boolean containsUsableCurve(int[] curves, short[] formats) {
        if (curves == null) {
            return CurveUtils.hasDefaultCurves();
        }
        for (int curve : curves) {
            if (CurveIds.isKnown(curve)) {
                if (!CurveIds.isCustom(curve) || CurveUtils.isSupportedCurve(curve)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void setCertificateTypes(Vector vector) throws IOException {
        // Only a null vector is accepted; any non-null vector raises alert 10.
        if (vector != null) {
            throw new AlertException((short) 10);
        }
    }

    @Override
    public void setExtensions(Hashtable hashtable) throws IOException {
        // The table is stored even when null, and in that case every derived field keeps whatever
        // value it had before.
        this.clientExtensions = hashtable;
        if (hashtable != null) {
            this.extendedMasterSecret = ExtensionUtils.readExtendedMasterSecret(hashtable);
            this.maxFragmentLength = ExtensionUtils.readMaxFragmentLength(hashtable);
            // A negative length means the extension is absent, so alert 47 is raised only when a
            // length is present and not valid.
            if (this.maxFragmentLength >= (short) 0 && !FragmentLengths.isValid(this.maxFragmentLength)) {
                throw new AlertException((short) 47);
            }
            this.truncatedHmac = ExtensionUtils.readTruncatedHmac(hashtable);
            this.certificateTypes = CipherSuiteUtils.readCertificateTypes(hashtable);
            // This check reads securityParameters, so setSecurityParameters must be called before
            // this method.
            if (this.certificateTypes != null && !CipherSuiteUtils.supportsCertificateTypes(this.securityParameters)) {
                throw new AlertException((short) 47);
            }
            this.namedCurves = CurveUtils.readNamedCurves(hashtable);
            // The point formats go into cipherSuites. containsUsableCurve and getServerExtensions
            // read them from there later.
            this.cipherSuites = CurveUtils.readPointFormats(hashtable);
        }
    }

    @Override
    public void setSignatureAlgorithms(short[] algorithms) throws IOException {
        this.signatureAlgorithms = algorithms;
    }

    @Override
    public void setEcPointFormats(int[] formats) throws IOException {
        this.ecPointFormats = formats;
        // Records whether any offered entry is a curve cipher, in addition to keeping the full
        // offered list for selectCipherSuite.
        this.ecPointFormatsPresent = CurveUtils.containsCurveCipher(formats);
    }

    @Override
    public void checkExtendedMasterSecret(boolean enabled) throws IOException {
        // Raises alert 86 only when the flag is set and the default parameters exceed the ones in
        // use.
        if (enabled && getDefaultParameters().exceeds(this.securityParameters)) {
            throw new AlertException((short) 86);
        }
    }

    @Override
    public void setSecurityParameters(SecurityParameters parameters) throws IOException {
        this.securityParameters = parameters;
    }

    @Override
    public void setCertificateRequest(CertificateRequest request) throws IOException {
        throw new AlertException((short) 80);
    }

    @Override
    public void setUploader(DataUploader dataUploader) {
        this.uploader = dataUploader;
    }

    @Override
    public SecurityParameters negotiateSecurity() throws IOException {
        // The offer proceeds only if NONE matches the current parameters. Parameters equal to the
        // default are kept, and parameters above the default are lowered to the default. Every
        // other case raises alert 70.
        if (getNullParameters().matches(this.securityParameters)) {
            SecurityParameters defaultParameters = getDefaultParameters();
            if (this.securityParameters.matches(defaultParameters)) {
                this.grayscaleSecurityParameters = this.securityParameters;
                return this.grayscaleSecurityParameters;
            } else if (this.securityParameters.exceeds(defaultParameters)) {
                this.grayscaleSecurityParameters = defaultParameters;
                return this.grayscaleSecurityParameters;
            }
        }
        throw new AlertException((short) 70);
    }

    @Override
    public Hashtable getServerExtensions() throws IOException {
        // Each extension is added through ensureServerExtensions, so the map is created only when
        // needed. If no condition holds on the first call, the method returns null.
        if (this.extendedMasterSecret && isSupportedVersion() && CipherSuiteUtils.isEligibleCipher(this.selectedCipher)) {
            ExtensionUtils.addExtendedMasterSecret(ensureServerExtensions());
        }
        if (this.maxFragmentLength >= (short) 0 && FragmentLengths.isValid(this.maxFragmentLength)) {
            ExtensionUtils.addMaxFragmentLength(ensureServerExtensions(), this.maxFragmentLength);
        }
        // isSessionResumable returns false here, so this extension is added only when a subclass
        // overrides it.
        if (this.truncatedHmac && isSessionResumable()) {
            ExtensionUtils.addTruncatedHmac(ensureServerExtensions());
        }
        if (this.cipherSuites != null && CurveUtils.isCurveCipher(this.selectedCipher)) {
            // The fixed list {0, 1, 2} is kept in serverSigAlgs as well as being sent.
            this.serverSigAlgs = new short[]{(short) 0, (short) 1, (short) 2};
            CurveUtils.addPointFormats(ensureServerExtensions(), this.serverSigAlgs);
        }
        return this.serverExtensions;
    }

    @Override
    public short selectSignatureAlgorithm() throws IOException {
        // Walks the local preference order and returns the first entry the peer also offered. With
        // the default {0}, the peer must have offered 0 or alert 40 is raised.
        for (short s : getDefaultSignatureAlgorithms()) {
            if (ArrayLookup.containsShort(this.signatureAlgorithms, s)) {
                this.selectedSigAlg = s;
                return this.selectedSigAlg;
            }
        }
        throw new AlertException((short) 40);
    }

    @Override
    public int selectCipherSuite() throws IOException {
        // Walks the subclass's preference list and returns the first candidate that meets four
        // conditions. It must appear in the offered list, and a curve cipher also needs a usable
        // curve. It must be allowed under the negotiated parameters, and it must fit the resolved
        // certificate types. For example, with preferences {A, B} and offer {B}, A is skipped and
        // B is tested. This needs setExtensions and negotiateSecurity to have run first, and alert
        // 40 is raised when nothing passes.
        Vector vector = CipherSuiteUtils.resolveCertificateTypes(this.certificateTypes);
        boolean containsUsableCurve = containsUsableCurve(this.namedCurves, this.cipherSuites);
        int[] ecPointFormats = getEcPointFormats();
        for (int candidate : ecPointFormats) {
            if (ArrayLookup.containsInt(this.ecPointFormats, candidate)) {
                if ((containsUsableCurve || !CurveUtils.isCurveCipher(candidate)) && CipherSuiteUtils.isAllowedFor(candidate, this.grayscaleSecurityParameters)) {
                    if (CipherSuiteUtils.isCompatibleWith(candidate, vector)) {
                        this.selectedCipher = candidate;
                        return candidate;
                    }
                }
            }
        }
        throw new AlertException((short) 40);
    }

    @Override
    public HandshakeOutput createOutput() throws IOException {
        return new HandshakeOutput(0L, CipherSuiteUtils.DEFAULT_CODE);
    }

    protected short[] getDefaultSignatureAlgorithms() {
        return new short[]{(short) 0};
    }

    @Override
    public RequestPayload createRequestBody() throws IOException {
        // selectedSigAlg defaults to 0, so this succeeds even if selectSignatureAlgorithm was
        // never called. Any other selected value raises alert 80.
        if (this.selectedSigAlg != (short) 0) {
            throw new AlertException((short) 80);
        }
        return new DefaultRequestPayload();
    }

    @Override
    public BodyReader readBody() throws IOException {
        // Uses the cipher and MAC types of the cipher chosen by selectCipherSuite, plus the
        // uploader set earlier.
        int cipherType = CipherSuiteUtils.getCipherType(this.selectedCipher);
        return this.cryptoFactory.createReader(this.uploader, cipherType, CipherSuiteUtils.getMacType(this.selectedCipher));
    }

    protected Hashtable ensureServerExtensions() {
        this.serverExtensions = ExtensionUtils.ensureExtensions(this.serverExtensions);
        return this.serverExtensions;
    }

    protected SecurityParameters getDefaultParameters() {
        return SecurityParameters.DEFAULT;
    }

    protected SecurityParameters getNullParameters() {
        return SecurityParameters.NONE;
    }

    public HandshakeBase() {
        this(new DefaultCryptoFactory());
    }

    public HandshakeBase(CryptoFactory factory) {
        this.cryptoFactory = factory;
    }
}
