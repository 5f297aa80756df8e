/*
 * Signed parameter exchange built over the two session nonces. loadStream reads the peer's
 * parameters and a signature block, verifies the signature over the nonces and the captured
 * parameter bytes, and only then stores peerKey and parameters. buildPayload requires those
 * parameters and an uploader from attachUploader. It generates its own key into a buffer, signs a
 * digest of the nonces plus that buffer, and appends the signed block.
 */
package app;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class SignedParamsExchange extends BaseParamsExchange {
    protected SigningUploader uploader = null;



    @Override
    public void loadStream(InputStream inputStream) throws IOException {
        SessionNonces mac = sessionBinder.getNonces();
        DataUploadConfiguration dataCarrier = new DataUploadConfiguration();
        // The copying stream hands what the parse reads to dataCarrier, so those bytes can be
        // verified once the algorithm is known.
        ExchangeParams decoder = ExchangeParams.parse(new CopyingInputStream(inputStream, dataCarrier));
        // The signature block follows the parameters on the same stream.
        SignedBlock der = parseSignedBlock(inputStream);
        SignatureVerifier check = createDigestEncoder(uploadHandler, der.getAlgorithm(), mac);
        // These bytes go in after the nonces already added, so the verified order is first nonce,
        // second nonce, then parameters.
        dataCarrier.updateVerifier(check);
        // A failed check throws before peerKey or parameters change.
        if (!check.verify(der.getSignature())) {
            throw new StatusCodeException((short) 51);
        }

        peerKey = ExchangeKeys.validate(decoder.getKey());
        parameters = validateParameters(peerKey.getParameters());
    }

    @Override
    public void attachUploader(DataOkHttpUploader dataUploader) throws IOException {
        // Anything other than a SigningUploader is rejected before processIdentity runs or the
        // field is set.
        if (!(dataUploader instanceof SigningUploader))
            throw new StatusCodeException((short) 80);

        processIdentity(dataUploader.getIdentity());
        uploader = (SigningUploader) dataUploader;
    }

    protected SignatureVerifier createDigestEncoder(UploadHandler der, AlgorithmSpec derObject, SessionNonces mac) {
        SignatureVerifier dataDecoder = der.prepareBatchRequest(derObject, context);
        // The nonce order must match the one used when signing in buildPayload.
        dataDecoder.update(mac.firstNonce, 0, mac.firstNonce.length);
        dataDecoder.update(mac.secondNonce, 0, mac.secondNonce.length);
        return dataDecoder;
    }

    @Override
    public byte[] buildPayload() throws IOException {
        if (parameters == null)
            throw new StatusCodeException((short) 80);

        // The buffer receives the generated key's output, then the digest reads it, and the signed
        // block is encoded after it.
        DigestBuffer registry = new DigestBuffer();
        ownKey = ExchangeKeys.generate(
                sessionBinder.getRandomSource(), parameters, registry);

        AlgorithmSpec inner = SigningUtils.selectAlgorithm(sessionBinder, uploader);
        DigestFunction der = SigningUtils.createDigest(inner);
        SessionNonces mac = sessionBinder.getNonces();
        der.update(mac.firstNonce, 0, mac.firstNonce.length);
        der.update(mac.secondNonce, 0, mac.secondNonce.length);
        registry.updateDigest(der);

        int length = der.getDigestSize();
        byte[] dataCarrier = new byte[length];
        der.doFinal(dataCarrier, 0);

        // Only the digest is signed, not the full buffer.
        byte[] iv = uploader.sign(dataCarrier);
        SignedBlock commitDer = new SignedBlock(inner, iv);
        commitDer.encode(registry);
        return registry.toByteArray();
    }

    public SignedParamsExchange(int number, Vector vector, ExchangeConfig dataEncoder) {
        super(number, vector, dataEncoder);
    }

}
