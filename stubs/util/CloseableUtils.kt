// Stand-in for the Kotlin standard library's closeFinally (the end of a `use` block) under the obfuscated
// name that io.unico.internal.OzLivenessResultCode calls: closes the resource, keeping the first failure.
package util

import java.io.Closeable

object CloseableUtils {
    @JvmStatic
    fun closeFinally(resource: Closeable?, cause: Throwable?) {
        if (resource == null) return
        if (cause == null) {
            resource.close()
        } else {
            try {
                resource.close()
            } catch (closeFailure: Throwable) {
                cause.addSuppressed(closeFailure)
            }
        }
    }
}
