/*
 * Produces a T for a given int amount and may throw any checked exception.
 */
package o;

public interface Loader<T>
{
    T load(int amount) throws Exception;
}
