package io.unico.sdk.capture

/** The value a command fetched, if any (see FetchBooleanCommand). */
data class CommandResult(val value: Boolean?)
