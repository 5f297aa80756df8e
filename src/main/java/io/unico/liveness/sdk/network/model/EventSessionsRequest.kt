package io.unico.liveness.sdk.network.model

import com.google.gson.annotations.SerializedName
import io.unico.liveness.sdk.logging.JournalEntry

/**
 * Body of POST api/event_sessions: journal entries of the SDK.
 */
data class EventSessionsRequest(
    @SerializedName("records") val events: List<JournalEntry>
)
