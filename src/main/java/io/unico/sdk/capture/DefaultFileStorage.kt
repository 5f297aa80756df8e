/*
 * Implements FileStorage by making a child File under a parent directory and passing string data
 * to writeString.
 */
package io.unico.sdk.capture

import java.io.File
import storage.writeString

class DefaultFileStorage : FileStorage {
    override fun createFile(parent: File, tag: String): File = File(parent, tag)

    override fun writeToFile(file: File, data: String) {
        file.writeString(data)
    }
}
