package o;

/** A commitment: the secret that opens it and the committed digest. */
public final class setUp {
    private final byte[] secret;
    private final byte[] commitment;

    public setUp(byte[] secret, byte[] commitment) {
        this.secret = secret;
        this.commitment = commitment;
    }

    public byte[] getSecret() {
        return secret;
    }

    public byte[] getCommitment() {
        return commitment;
    }
}
