/*
 * Declares a two-argument callback that can also be exposed as a Kotlin Function2 returning Unit.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface BiAction<T, V> extends BiConsumerBase<T, V>, ActionBase<V> {
    void accept(T t, V v);

    BiFunction<T, V> toFunction();

    public interface BiFunction<T, V> extends Function2<T, V, Unit>, ActionBase.ActionFunction<V> {
    }
}
