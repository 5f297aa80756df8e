/*
 * Writes a string into a new file in the app's cache directory through FileStorage and returns
 * that file's path, or an empty string if creating or writing the file throws.
 */
package io.unico.sdk.capture

import android.content.Context

class CacheFileWriter(
    private val context: Context,
    private val fileStore: FileStorage
) {
    fun saveToCache(prefix: String, data: String): String {
        var path = ""
        try {
            val file = fileStore.createFile(context.cacheDir, prefix)
            fileStore.writeToFile(file, data)
            path = file.path
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return path
    }
}
