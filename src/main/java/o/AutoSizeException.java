/*
 * Unchecked exception for auto-size errors, built with a message and optionally a cause.
 */
package o;

final class AutoSizeException extends RuntimeException {
    AutoSizeException(String str, Throwable th) {
        super(str, th);
    }

    AutoSizeException(String str) {
        super(str);
    }
}
