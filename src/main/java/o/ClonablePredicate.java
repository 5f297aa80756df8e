/*
 * A predicate over T that can be copied through a public clone method.
 */
package o;

public interface ClonablePredicate<T> extends Cloneable {
    Object clone();

    boolean test(T t);
}
