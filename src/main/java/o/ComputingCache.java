/*
 * Looks up a value by key, computing it through a Kotlin supplier.
 */
package o;

import kotlin.jvm.functions.Function0;

public interface ComputingCache<K, V> {
    V getOrCompute(K k, Function0<? extends V> function0);
}
