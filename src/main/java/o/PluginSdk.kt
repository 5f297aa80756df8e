/*
 * Describes an SDK through a visibility value, which supplies its validity and its text form.
 * Subclasses provide the name, the resolution to a concrete SDK and the visit check. Comparing two
 * SDKs reduces to comparing their visibilities.
 */
package o

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorWithVisibility
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue

abstract class PluginSdk protected constructor() {
    abstract val pluginPackage: Visibility
    abstract val name: String

    /**
     * Valid only when the visibility counts as public API.
     */
    val isValid: Boolean
        get() = pluginPackage.isPublicAPI

    abstract fun resolveSdk(): PluginSdk

    abstract fun visit(visitor: ReceiverValue, from: DeclarationDescriptorWithVisibility, parent: DeclarationDescriptor, isCopy: Boolean): Boolean

    /**
     * Delegates to the packages, so any null comes straight from pluginPackage.compareTo.
     */
    fun distanceTo(other: PluginSdk): Int? = pluginPackage.compareTo(other.pluginPackage)

    /**
     * Final, so every subclass prints as its visibility.
     */
    final override fun toString(): String = pluginPackage.toString()
}
