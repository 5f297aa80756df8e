/*
 * Decides whether a cached decode may commit or retry by building an onResourceDecoded stage and
 * passing it, with the cache decisions of both DataCacheWriter arguments, to isMediaStoreVideoUri.
 * Commits use the strict check with a stage created from true, and retries use the plain check
 * with one created from false.
 */
package o

class decodeResourceWithList(override val failureHandler: onFailed, val releaseManager: DecodeJobReleaseManager = DecodeJobReleaseManager.Default) : decodeCachedData {
    override val commitGuard: abortUnlessCommitted = abortUnlessCommitted.create(failureHandler)

    override fun canCommit(streamer: DataCacheWriter, type: DataCacheWriter): Boolean {
        return checkStageStrict(
            onResourceDecoded.create(true, releaseManager = releaseManager, failureHandler = failureHandler),
            streamer.getCacheDecision(),
            type.getCacheDecision()
        )
    }

    override fun canRetry(streamer: DataCacheWriter, type: DataCacheWriter): Boolean {
        return checkStage(
            onResourceDecoded.create(false, releaseManager = releaseManager, failureHandler = failureHandler),
            streamer.getCacheDecision(),
            type.getCacheDecision()
        )
    }

    fun checkStage(original: getNextStage, cache: willDecodeFromCache, fast: willDecodeFromCache): Boolean {
        // Both decisions are cast to incrementPendingCallbacks, so a decision of any other type
        // throws ClassCastException here.
        return isMediaStoreVideoUri.check(original, cache as incrementPendingCallbacks, fast as incrementPendingCallbacks)
    }

    fun checkStageStrict(initial: getNextStage, requestOptions: willDecodeFromCache, networkOnly: willDecodeFromCache): Boolean {
        return isMediaStoreVideoUri.checkStrict(initial, requestOptions as incrementPendingCallbacks, networkOnly as incrementPendingCallbacks)
    }
}
