// Stand-in for Kotlin's File.writeText under the obfuscated name the capture SDK imports.
package storage

import java.io.File

fun File.writeString(text: String) = writeText(text)
