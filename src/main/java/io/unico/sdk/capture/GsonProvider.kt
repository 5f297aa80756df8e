/*
 * Acts as a no-argument factory: each invoke call returns a new default Gson instance.
 */
package io.unico.sdk.capture

import com.google.gson.Gson

internal object GsonProvider: () -> Any {
    override fun invoke(): Any = createGson()

    fun createGson(): Gson = Gson()
}
