package io.unico.sdk.capture

/** Sends what is pending; tells whether it went. */
interface PendingEntriesTask {
    fun sendPending(): Boolean
}
