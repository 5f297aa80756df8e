// Stand-in for the obfuscator runtime, which the original build held under a hidden name.
// Its callers mix this always-zero fraction into the hidden class indexes.
package io.unico.sdk.capture;

import android.util.TypedValue;

public final class TypedValueHelper {
    private TypedValueHelper() {
    }

    public static float zeroFraction() {
        return TypedValue.complexToFraction(0, 0f, 0f);
    }
}
