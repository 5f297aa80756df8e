/*
 * Holds one encrypted protocol message: its header, a sequence number, the ciphertext and an
 * optional authentication tag. The byte arrays are stored and returned exactly as passed in.
 */
package o;

public class EncryptedMessage implements ProtocolMessage {
    private byte[] authTag;
    private byte[] ciphertext;
    private MessageHeader header;
    private int sequence;

    public EncryptedMessage(MessageHeader header, int sequence, byte[] ciphertext) {
        // Without a tag, getAuthTag returns null.
        this(header, sequence, ciphertext, null);
    }

    public EncryptedMessage(MessageHeader header, int sequence, byte[] ciphertext, byte[] authenticationTag) {
        this.header = header;
        this.ciphertext = ciphertext;
        this.sequence = sequence;
        this.authTag = authenticationTag;
    }

    public byte[] getCiphertext() {
        return this.ciphertext;
    }

    public int getSequence() {
        return this.sequence;
    }

    public MessageHeader getHeader() {
        return this.header;
    }

    public byte[] getAuthTag() {
        return this.authTag;
    }
}
