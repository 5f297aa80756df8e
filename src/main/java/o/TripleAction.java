/*
 * Declares a three-argument callback that can also be exposed as a Kotlin Function3 returning
 * Unit.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public interface TripleAction<D, E, V> extends TripleConsumerBase<D, E, V>, ActionBase<V> {
    void invoke(D d, E e, V v);

    TripleFunction<D, E, V> toFunction();

    public interface TripleFunction<D, E, V> extends Function3<D, E, V, Unit>, ActionBase.ActionFunction<V> {
    }
}
