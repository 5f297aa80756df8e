/*
 * Keeps items in a caller-supplied map keyed by each item's class simple name, or its hash code
 * when that name is null, so a same-class registration replaces the earlier one.
 */
package io.unico.sdk.capture

import util.CollectionConversions

class NamedItemRegistry(private val preferencesByName: MutableMap<String, RegistryItem>) : ItemRegistry {

    override fun register(preferences: RegistryItem): RegistryItem {
        return preferences.also { preferencesByName[preferences::class.simpleName ?: preferences.hashCode().toString()] = preferences }
    }

    override fun items(): List<RegistryItem> = CollectionConversions.toList(preferencesByName.values)
}
