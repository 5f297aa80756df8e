package io.unico.sdk.capture

import android.content.Context
import java.io.File

/**
 * Gives the liveness SDK's licence as a file: the licence text that the project holds is written to the
 * app's private files and its path handed on.
 */
class LicenseFileProvider(private val context: Context) {
    fun licensePath(license: String): String {
        val file = File(context.filesDir, LICENSE_FILE)
        file.writeText(license)
        return file.absolutePath
    }

    private companion object {
        const val LICENSE_FILE = "liveness.license"
    }
}
