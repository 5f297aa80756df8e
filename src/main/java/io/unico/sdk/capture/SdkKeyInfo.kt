package io.unico.sdk.capture

/** The three parts of the SDK key in the project configuration ("SdkPk"). */
data class SdkKeyInfo(
    private val primary: String? = null,
    private val secondary: String? = null,
    private val tertiary: String? = null
) {
    fun primaryValue(): String? = primary

    fun secondaryValue(): String? = secondary

    fun tertiaryValue(): String? = tertiary
}
