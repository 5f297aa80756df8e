/*
 * Names the SDK after its package and resolves it through PluginSdkLookup on the package's target.
 */
package o

abstract class AbstractPluginSdk(
    override val pluginPackage: RNAppsFlyerPackage
) : PluginSdk() {
    override val name: String
        get() = pluginPackage.packageName()

    override fun resolveSdk(): PluginSdk =
        PluginSdkLookup.forPackage(pluginPackage.target())
}
