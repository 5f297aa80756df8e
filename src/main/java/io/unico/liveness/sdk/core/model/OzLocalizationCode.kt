package io.unico.liveness.sdk.core.model

import java.util.Locale

/**
 * The languages of the liveness screen.
 */
enum class OzLocalizationCode(val locale: Locale) {
    EN(Locale("en")),
    ES(Locale("es")),
    PT(Locale("pt"))
}
