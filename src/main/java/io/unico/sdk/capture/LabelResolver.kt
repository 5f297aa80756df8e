/*
 * Turns a request's key into text: resolveFull converts the key and formats it with the request's
 * argument, while resolve looks up the raw key.
 */
package io.unico.sdk.capture

class LabelResolver(private val enabled: TextProvider, private val source: KeyConverter) : TextResolver {
    override fun resolveFull(windows: LabelRequest): String? = enabled.format(KeyConverter.convert(windows.key()), windows.argument())

    override fun resolve(windows: LabelRequest): String? = enabled.text(windows.key())
}
