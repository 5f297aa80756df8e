package io.unico.sdk.capture

import kotlin.jvm.functions.Function0
import kotlin.reflect.KClass

/** Another name for the [ServiceLocator] store, in which the [ListView] module registers its providers. */
object getChoiceMode {
    @JvmStatic
    fun setY(type: KClass<*>, provider: Function0<*>) = ServiceLocator.register(type) { provider.invoke() }

    @JvmStatic
    fun getDrawableState(type: KClass<*>): Any? = ServiceLocator.resolve(type as KClass<Any>)
}

/** The simple name of a type, as the [ListView] providers report a missing dependency. */
internal fun KClass<*>.IRJJIKZQ(): String? = simpleName
