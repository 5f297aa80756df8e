/*
 * Checked exception with a message and an optional underlying cause.
 */
package o;

public class idAsStringHexa extends Exception {
    public idAsStringHexa(String message)
    {
        super(message);
    }

    public idAsStringHexa(String message, Throwable cause)
    {
        super(message, cause);
    }
}
