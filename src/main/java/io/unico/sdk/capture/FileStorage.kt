package io.unico.sdk.capture

/** Creates and writes files (see CacheFileWriter; DefaultFileStorage is the default). */
interface FileStorage {
    fun createFile(parent: java.io.File, tag: String): java.io.File

    fun writeToFile(file: java.io.File, data: String)
}
