// Stand-in for Kotlin's Charsets under the obfuscated name the capture SDK imports.
package shared

object CharsetHolder {
    @JvmField
    val DEFAULT_CHARSET: java.nio.charset.Charset = Charsets.UTF_8
}
