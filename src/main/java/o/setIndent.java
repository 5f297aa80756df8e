package o;

/** The checked exception that {@link setReadOnlyPacket} specialises: a message and nothing more. */
public class setIndent extends Exception {
    public setIndent(String message) {
        super(message);
    }
}
