// Stand-in for Kotlin's Charsets under the obfuscated name the capture SDK imports.
package common

object TextCharsets {
    @JvmField
    val CHARSET: java.nio.charset.Charset = Charsets.UTF_8
}
