package io.unico.sdk.capture

import java.io.File
import storage.writeString

class DefaultFileStorage : FileStorage {
    override fun resolveFile(parent: File, tag: String): File = File(parent, tag)

    override fun writeFile(parent: File, tag: String) {
        parent.writeString(tag)
    }
}
