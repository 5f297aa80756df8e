// Stand-in for o.AFd1bSDK, a renamed copy of the Kotlin standard library's reflection factory
// (kotlin.jvm.internal.Reflection): OIYTTSDN is its getOrCreateKotlinClass.
package o;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class AFd1bSDK {
    private AFd1bSDK() {
    }

    public static KClass<?> OIYTTSDN(Class<?> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
