/*
 * Callback that receives a single long value and may throw any checked exception.
 */
package o;

public interface Acceptor
{
    void accept(long value) throws Exception;
}
