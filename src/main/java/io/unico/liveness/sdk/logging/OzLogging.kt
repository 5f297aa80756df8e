package io.unico.liveness.sdk.logging

/**
 * Where the SDK log goes besides the journal: logcat, the log file, and an observer of journal entries.
 */
data class OzLogging @JvmOverloads constructor(
    var allowDefaultLogging: Boolean = false,
    var allowFileLogging: Boolean = false,
    var journalObserver: JournalObserver? = null
)
