/*
 * Base class for holders of one value, where equality, hash and text all come from that value
 * alone. Subclasses turn the value into a KotlinType for a module.
 */
package o

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

abstract class deleteContents<T : Any?>(
    open val value: T
) {

    abstract fun createWriter(exception: ModuleDescriptor): KotlinType

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only the value is compared, so instances of different subclasses that hold equal values
        // are equal.
        return value == (other as? deleteContents<*>)?.value
    }

    override fun hashCode(): Int = value?.hashCode() ?: 0
    override fun toString(): String = value.toString()
}
