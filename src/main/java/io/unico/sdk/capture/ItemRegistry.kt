package io.unico.sdk.capture

/** Keeps items, one per kind ([NamedItemRegistry]), and lists them. */
interface ItemRegistry {
    fun register(preferences: RegistryItem): RegistryItem

    fun items(): List<RegistryItem>
}
