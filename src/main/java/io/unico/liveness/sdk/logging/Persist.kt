package io.unico.liveness.sdk.logging

import io.unico.internal.OzLivenessSDK

/**
 * The journal store: encrypted entries wait in the engine's store (`io.unico.internal.OzLivenessSDK`) until the
 * sender has uploaded them.
 */
internal object Persist {
    class Batch(val entries: List<String>, val lastRowId: Long, val hasMore: Boolean)

    @Synchronized
    fun putJournalEntry(timestamp: Long, entry: String) = OzLivenessSDK.insertAnalysisRequest(timestamp, entry)

    /** Up to one batch of stored entries, with the row id of the last one and whether more remain. */
    @Synchronized
    fun takeJournalEntries(): Batch = OzLivenessSDK.loadAnalyses().let { Batch(it.analyses, it.latestId, it.hasMore) }

    /** Deletes the uploaded batch, given the row id of its last entry. */
    @Synchronized
    fun consumeJournalEntries(lastRowId: Long) = OzLivenessSDK.deleteAnalysisRequest(lastRowId)
}
