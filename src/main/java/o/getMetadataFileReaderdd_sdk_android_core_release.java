/*
 * Signs and verifies byte payloads through signer objects built by a single factory method,
 * createVerbosity. That method validates the algorithm argument, picks a hash type, and combines a
 * component from the subclass's createResult with a digest. verifyPayload and encodeBatch feed the
 * message and finish in one call, whereas createVerifier and createSigner return the initialized
 * signer for the caller to feed.
 */
package o;

public abstract class getMetadataFileReaderdd_sdk_android_core_release extends initializeCrashReportFeature {
    @Override
    public boolean verifyPayload(getMaxBatchesPerUploadJobdd_sdk_android_core_release algorithm, byte[] signature, accessgetNETWORK_TIMEOUT_MScp key, byte[] message) throws clearAllData {
        setLibraryVerbositydd_sdk_android_core_release signer = createVerbosity(algorithm, true, false, key);
        if (algorithm == null) {
            // With no algorithm, only the 20 bytes at offsets 16 to 35 are verified, so the
            // message must hold at least 36 bytes.
            signer.update(message, 16, 20);
        } else {
            signer.update(message, 0, message.length);
        }
        return signer.verifySignature(signature);
    }

    protected setLibraryVerbositydd_sdk_android_core_release createVerbosity(getMaxBatchesPerUploadJobdd_sdk_android_core_release algorithm, boolean skipDigest, boolean forSigning, doProfile parameters) {
        short i;
        // Throws when an algorithm is given but usesSignatureAlgorithm on Plugins says none is
        // expected, or when one is missing but expected.
        if (algorithm != null != GzipRequestInterceptorinterceptcompressedRequest1.usesSignatureAlgorithm(Plugins)) {
            throw new IllegalStateException();
        }
        // A null algorithm skips the version check, because the ternary yields false.
        if (algorithm != null ? algorithm.getVersion() != getVersion() : false) {
            throw new IllegalStateException();
        }
        if (algorithm == null) {
            // With no algorithm, the hash type defaults to 2.
            i = 2;
        } else {
            i = algorithm.getHashType();
        }
        // The one-shot methods pass skipDigest as true and get a getDeviceType object, whereas
        // createVerifier and createSigner pass false and get the createHash result for type i.
        setTrackingConsentdefault digest = skipDigest ? new getDeviceType() : GzipRequestInterceptorinterceptcompressedRequest1.createHash(i);
        setLibraryVerbositydd_sdk_android_core_release signer = new getNETWORK_TIMEOUT_MSdd_sdk_android_core_release(createResult(i), digest);
        signer.init(forSigning, adjustProfile(forSigning, parameters));
        return signer;
    }

    @Override
    public byte[] encodeBatch(getMaxBatchesPerUploadJobdd_sdk_android_core_release algorithm, accessgetNETWORK_TIMEOUT_MScp key, byte[] message) throws clearAllData {
        // Signing wraps the key together with the secure random from Plugins before the signer is
        // built.
        setLibraryVerbositydd_sdk_android_core_release signer = createVerbosity(algorithm, true, true, new setAndroidInfoProviderdd_sdk_android_core_release(key, Plugins.getSecureRandom()));
        if (algorithm == null) {
            signer.update(message, 16, 20);
        } else {
            signer.update(message, 0, message.length);
        }
        return signer.generateSignature();
    }

    @Override
    public setLibraryVerbositydd_sdk_android_core_release createVerifier(getMaxBatchesPerUploadJobdd_sdk_android_core_release algorithm, accessgetNETWORK_TIMEOUT_MScp key) {
        return createVerbosity(algorithm, false, false, key);
    }

    @Override
    public setLibraryVerbositydd_sdk_android_core_release createSigner(getMaxBatchesPerUploadJobdd_sdk_android_core_release algorithm, accessgetNETWORK_TIMEOUT_MScp key) {
        return createVerbosity(algorithm, false, true, key);
    }

    /**
     * This is a hook for subclasses; by default the parameters pass through unchanged for both
     * signing and verifying.
     */
    protected doProfile adjustProfile(boolean forSigning, doProfile parameters) {
        return parameters;
    }

    protected abstract short getVersion();

    protected abstract clearAllDatadefault createResult(short s);
}
