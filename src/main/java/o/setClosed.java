/*
 * Callback whose run may throw any checked Exception.
 */
package o;

public interface setClosed {
    void run() throws Exception;
}
