/*
 * Key-processing error for an unusable key parameter value, such as an unsupported curve name.
 */
package o;

public class InvalidKeyValueException extends KeyProcessingException {
    public InvalidKeyValueException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidKeyValueException(String message) {
        super(message);
    }
}
