package io.unico.sdk.capture

import kotlin.reflect.KClass

/** The dependency store ([ServiceLocator]) under the name [ShortcutFunction] uses. */
object DependencyResolver {
    @JvmStatic
    fun <T : Any> resolve(type: KClass<T>): T? = ServiceLocator.resolve(type)
}
