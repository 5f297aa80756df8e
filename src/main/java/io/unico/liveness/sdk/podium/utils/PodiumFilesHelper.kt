package io.unico.liveness.sdk.podium.utils

import android.content.Context
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import io.unico.liveness.sdk.core.model.OzAction
import io.unico.liveness.sdk.podium.entity.ActionRulesContainer
import io.unico.liveness.sdk.podium.entity.PodiumOutputInfo
import io.unico.liveness.sdk.utils.gson

/**
 * Reads the podium files that ship in the assets: the frame rules of each gesture and the output
 * layout of the podium model. Rules that the server sent (by rules file name) win over the assets. A
 * missing file throws.
 */
internal object PodiumFilesHelper {
    private const val RULES_DIR = "podium"
    private const val OUTPUT_INFO_FILE = "podium/podium_output_info.json"

    @Volatile
    private var serverRules: JsonElement? = null

    /** Keeps the gesture rules that the server sent with the A/B settings. */
    fun update(rules: JsonElement) {
        serverRules = rules
    }

    private fun readAsset(context: Context, name: String): String =
        context.assets.open(name).use { it.readBytes().toString(Charsets.UTF_8) }

    fun getActionRules(context: Context, action: OzAction): ActionRulesContainer =
        serverRules?.takeIf { it.isJsonObject }?.asJsonObject?.get(action.rulesFileName)
            ?.let { gson.fromJson(it, ActionRulesContainer::class.java) }
            ?: gson.fromJson(readAsset(context, "$RULES_DIR/${action.rulesFileName}.json"), ActionRulesContainer::class.java)

    fun getPodiumOutputInfo(context: Context): Map<String, PodiumOutputInfo> =
        gson.fromJson(
            readAsset(context, OUTPUT_INFO_FILE),
            TypeToken.getParameterized(Map::class.java, String::class.java, PodiumOutputInfo::class.java).type
        )

    /** The rules version of the gesture rules, or null when they cannot be read. */
    fun getRulesVersion(context: Context): String? =
        runCatching { getActionRules(context, OzAction.Blank).rulesVersion }.getOrNull()
}
