// Stand-in for common.ClassKeys, a renamed copy of the Kotlin runtime's Class -> KClass mapping
// (Reflection.getOrCreateKotlinClass).
package common;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ClassKeys {
    public static KClass<?> keyOf(Class<?> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
