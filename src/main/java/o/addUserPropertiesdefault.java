package o;

/** Commits to a message, and checks a commitment against a message ({@link getClientToken}). */
public interface addUserPropertiesdefault {
    setUp commit(byte[] message);

    boolean verify(setUp commitment, byte[] message);
}
