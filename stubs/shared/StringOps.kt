// Stand-in for the Kotlin standard library's string functions (trim of given chars, replace) under the
// obfuscated names that io.unico.internal.ContextUtils calls; each hands on to kotlin.text.
package shared

object StringOps {
    @JvmStatic
    fun trimChars(text: String, chars: CharArray): String = text.trim(*chars)

    @JvmStatic
    fun replaceText(text: CharSequence, oldValue: CharSequence, newValue: CharSequence): String =
        text.toString().replace(oldValue.toString(), newValue.toString())
}
