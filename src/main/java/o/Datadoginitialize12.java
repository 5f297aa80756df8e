/*
 * Unchecked exception with an optional message that callers need not declare.
 */
package o;

public class Datadoginitialize12 extends RuntimeException {
    public Datadoginitialize12() {
    }

    public Datadoginitialize12(String message) {
        super(message);
    }
}
