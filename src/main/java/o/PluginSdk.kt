package o

abstract class PluginSdk protected constructor() {
    abstract val pluginPackage: RNAppsFlyerPackage
    abstract val name: String

    val isValid: Boolean
        get() = pluginPackage.isValid()

    abstract fun resolveSdk(): PluginSdk

    abstract fun visit(visitor: getOrientationInternal, from: SdkSource, parent: SdkNode, isCopy: Boolean): Boolean

    /**
     * Delegates to the packages, so any null comes straight from pluginPackage.distanceTo.
     */
    fun distanceTo(other: PluginSdk): Int? = pluginPackage.distanceTo(other.pluginPackage)

    /**
     * Final, so every subclass prints as its plugin package.
     */
    final override fun toString(): String = pluginPackage.toString()
}
