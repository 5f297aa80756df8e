package io.unico.sdk.capture

import io.unico.liveness.sdk.core.model.OzLocalizationCode

/** Maps the integrator's locale to the liveness SDK's localisation code through [LocalizationCodeMapper]. */
class LocalizationMapper {
    companion object {
        @JvmStatic
        fun toLocalizationCode(locale: String): OzLocalizationCode = LocalizationCodeMapper.toLocalizationCode(locale)
    }
}
