/*
 * Reports whether any of a lookup's names appears in the given package as a meta-data key, an
 * activity or a content provider. detect first turns the lookup's names into a stored key list,
 * then dispatches on the lookup type. Each resolver reads PackageInfo with the matching flag and
 * returns FOUND with the encoded first hit, or NOT_FOUND. The key list is instance state written
 * by every detect call, so the resolvers rely on detect running first, and all calls on one
 * instance share that list.
 */
package io.unico.sdk.capture

import android.content.pm.ComponentInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

class PackageComponentDetector(
    private val nameTranslator: NameTranslator,
    private val packageManager: PackageManager,
    private val packageName: String
) : ComponentDetector {

    private var metaDataKeys: List<String>? = null

    override fun detect(source: ComponentLookup): DetectionResult {
        // Names the translator maps to null are dropped, so an empty or fully untranslated list
        // always ends in NOT_FOUND.
        metaDataKeys = translateNames(source.names())
        return when (source.type()) {
            ComponentType.METADATA -> resolveFromMetaData()
            ComponentType.ACTIVITY -> resolveFromComponent(source.type())
            ComponentType.PROVIDER -> resolveFromComponent(source.type())
        }
    }

    private fun translateNames(list: List<String>): List<String> =
        list.mapNotNull { nameTranslator.translate(TranslationRequest(it, TranslationMode.DEFAULT)) }

    private fun resolveFromMetaData(): DetectionResult {
        // Keys are tried in translated order and the first one present in the application
        // meta-data wins; PackageInfo is fetched again for each key.
        metaDataKeys?.forEach { key ->
            if (getPackageInfo(PackageManager.GET_META_DATA).applicationInfo!!.metaData?.containsKey(key) == true)
                return DetectionResult(
                    ComponentType.METADATA,
                    DetectionStatus.FOUND,
                    ComponentNameEncoder.encode(key)
                )
        }
        return DetectionResult(ComponentType.METADATA, DetectionStatus.NOT_FOUND, null)
    }

    private fun resolveFromComponent(identifier: ComponentType): DetectionResult {
        val name = findMatchingName(getComponents(identifier))
        // A blank matched name is treated the same as no match.
        return if (name.isNullOrBlank()) DetectionResult(identifier, DetectionStatus.NOT_FOUND, null)
        else DetectionResult(identifier, DetectionStatus.FOUND, ComponentNameEncoder.encode(name))
    }

    private fun getPackageInfo(flags: Int): PackageInfo = packageManager.getPackageInfo(packageName, flags)

    /**
     * Only ACTIVITY selects activities; any other type reads providers, and a null component array
     * becomes an empty list.
     */
    private fun getComponents(identifier: ComponentType): List<ComponentInfo> =
        if (identifier == ComponentType.ACTIVITY)
            getPackageInfo(PackageManager.GET_ACTIVITIES).activities?.asList().orEmpty()
        else
            getPackageInfo(PackageManager.GET_PROVIDERS).providers?.asList().orEmpty()

    /**
     * The order follows the key list, not the component list: the first key that has a component
     * with exactly that name wins.
     */
    private fun findMatchingName(list: List<ComponentInfo>): String? =
        metaDataKeys?.firstNotNullOfOrNull { key -> list.find { it.name == key }?.name }
}
