/*
 * Implements a hash-based commitment. commit pads the message with fresh random bytes up to the
 * hash's byte length and digests both. verify recomputes that digest from a secret and a message
 * and compares it with the stored commitment. Both methods share one digest object, which each
 * call updates in place.
 */
package o;

import java.security.SecureRandom;

public class getClientToken implements addUserPropertiesdefault {
    private final setTrackingConsentdefault hash;
    private final int secretLength;
    private final SecureRandom random;

    public getClientToken(setUserInfo hash, SecureRandom random) {
        this.hash = hash;
        // The sum of secret and message lengths is tied to the digest's byte length, not to its
        // output size.
        this.secretLength = hash.getByteLength();
        this.random = random;
    }

    @Override
    public boolean verify(setUp commitment, byte[] message) {
        // As commit builds them, secret and message together fill exactly secretLength; any other
        // sum throws instead of returning false.
        if (message.length + commitment.getSecret().length != secretLength) {
            throw new setTrackingConsent(
                    "Message and witness secret lengths do not match.");
        }
        byte[] calculated = computeDigest(commitment.getSecret(), message);
        byte[] digest_commit = commitment.getCommitment();
        return LogEventNetworkCompanion.areEqual(digest_commit, calculated);
    }

    @Override
    public setUp commit(byte[] message) {
        // Messages longer than half of secretLength are refused, so the random part is never
        // shorter than the message; with secretLength 64, up to 32 bytes pass.
        if (message.length > secretLength / 2) {
            throw new setTrackingConsent(
                    "Message to be committed to too large for digest.");
        }
        // With secretLength 64 and a 20-byte message, 44 random bytes are drawn.
        byte[] rand_bytes = new byte[secretLength - message.length];
        random.nextBytes(rand_bytes);
        byte[] hash_bytes = computeDigest(rand_bytes, message);

        return new setUp(rand_bytes, hash_bytes);
    }

    // digest over the random secret, the message and the message length
    private byte[] computeDigest(byte[] rand_bytes, byte[] message) {
        byte[] hash_bytes = new byte[hash.getDigestSize()];

        hash.update(rand_bytes, 0, rand_bytes.length);
        hash.update(message, 0, message.length);
        // The length goes in as two big-endian bytes, so only its low 16 bits affect the digest.
        hash.updateByte((byte) (message.length >>> 8));
        hash.updateByte((byte) message.length);
        hash.doFinal(hash_bytes, 0);
        return hash_bytes;
    }
}
