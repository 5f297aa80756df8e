package io.unico.sdk.capture

/** Turns a stored component name into the name to look for. */
interface NameTranslator {
    fun translate(request: TranslationRequest): String?
}
