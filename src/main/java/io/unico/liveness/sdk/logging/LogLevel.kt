package io.unico.liveness.sdk.logging

/**
 * Journal levels, lowest first: a logger at one level keeps the entries of that level and above.
 */
enum class LogLevel {
    DEBUG, INFO, ERROR, NONE;

    fun shouldLog(level: LogLevel): Boolean = this != NONE && level.ordinal >= ordinal

    companion object {
        @JvmField
        val DEFAULT = INFO

        /** The level of that name, in any case; null for an unknown name. */
        @JvmStatic
        fun fromName(name: String): LogLevel? = values().firstOrNull { it.name.equals(name, ignoreCase = true) }
    }
}
