package o;

/**
 * A checked exception, so callers must catch or declare it; it carries only a message.
 */
public class getIntValue extends Exception {
    /**
     * Constructs the exception with the specified detail message.
     *
     * @param message the detail message
     */
    public getIntValue(String message) {
        super(message);
    }
}
