/*
 * Singleton function object that turns a context, config and action into an ActionAnalyzer.
 */
package io.unico.internal

import android.content.Context
import io.unico.liveness.sdk.core.model.OzAction
import io.unico.liveness.sdk.customization.OzConfig

internal object HashFactory : (Context, OzConfig, OzAction) -> ActionAnalyzer {
    /**
     * Each call builds a fresh analyzer, and nothing is cached.
     */
    override fun invoke(context: Context, config: OzConfig, ozAction: OzAction): ActionAnalyzer {
        return ActionAnalyzer(
            context,
            config,
            ozAction
        )
    }
}
