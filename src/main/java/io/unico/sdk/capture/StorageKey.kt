package io.unico.sdk.capture

/** The keys under which the data savers put their data in the value stores. */
enum class StorageKey {
    CAPTURE_DATA, ENVIRONMENT_DATA, RESULT_DATA;

    fun key(): String = name
}
