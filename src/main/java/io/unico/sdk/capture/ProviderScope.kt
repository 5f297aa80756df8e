package io.unico.sdk.capture

import kotlin.reflect.KClass

/** The dependency store ([ServiceLocator]) under the name the context-based providers use. */
object ProviderScope {
    @JvmStatic
    fun <T : Any> findBy(type: KClass<T>): T? = ServiceLocator.resolve(type)
}
