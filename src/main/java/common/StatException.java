/*
 * An unchecked exception with only the implicit no-argument constructor, so it carries no message
 * or cause.
 */
package common;

public class StatException extends RuntimeException {
    private static final long serialVersionUID = -3502347765891805831L;
}
