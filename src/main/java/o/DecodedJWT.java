/*
 * Interface that adds a header accessor to PayloadSerializer.
 */
package o;

public interface DecodedJWT extends PayloadSerializer {
    GenericTransitionOptions getHeader();
}
