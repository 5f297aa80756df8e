/*
 * Wraps an onDataFetcherFailed together with a boolean that each rewrap carries over to its
 * replacement. Wrapping operations build new instances rather than changing this one. The
 * companion's create is the entry point: it returns an existing wrapper as it is, or builds one
 * when propagate is set or shouldWrap agrees, or returns null. shouldWrap first requires
 * isCacheBacked and then settles the case by the data's type and its resource's fetcher.
 */
package o

class ThumbFetcherImageThumbnailQuery private constructor(
    val wrappedFetcher: onDataFetcherFailed,
    private val useFlag: Boolean
) : cleanReferenceQueue(), ThumbnailStreamOpener, getActiveSourceExecutor {
    override fun wrapWith(failed: onDataFetcherFailed) = withFetcher(failed)
    /**
     * The result of wrapIfNeeded is cast to willDecodeFromCache, so the cast throws
     * ClassCastException if that result is not one.
     */
    override fun cacheable(wrap: Boolean): willDecodeFromCache = wrapIfNeeded(wrap) as willDecodeFromCache
    override fun cacheableFor(fetcher: decodeFromFetcher): willDecodeFromCache = wrapFetcher(fetcher) as willDecodeFromCache

    /**
     * The safe cast compared with null acts as a plain type check on the inner resource's fetcher.
     */
    override fun isCachedOrPromoted(): Boolean =
        innerFetcher.resource is decodeCachedResource
                || (innerFetcher.resource.fetcher as? logCrossPromotionImpression) != null

    override val innerFetcher: onDataFetcherFailed
        get() = wrappedFetcher
    override fun toString() = "${innerFetcher} & Any"
    /**
     * This is false for every instance, whatever useFlag holds.
     */
    override val isFlagSet: Boolean
        get() = false
    /**
     * useFlag is passed along with the writer's key, so the load keeps the flag this wrapper was
     * built with.
     */
    override fun loadData(writer: DataCacheWriter): DataCacheWriter =
        getLoadData.wrapWith(writer.key, useFlag) as DataCacheWriter

    /**
     * The inner fetcher's result is rewrapped, so the outer layer and its flag survive the call.
     */
    override fun wrapFetcher(fetcher: decodeFromFetcher): onDataFetcherFailed =
        ThumbFetcherImageThumbnailQuery(innerFetcher.wrapFetcher(fetcher), useFlag)

    /**
     * When wrapPublic is true this wrapper is dropped and the inner fetcher's result comes back
     * without useFlag, and when it is false this instance is returned unchanged.
     */
    override fun wrapIfNeeded(wrapPublic: Boolean): onDataFetcherFailed = if (wrapPublic) innerFetcher.wrapIfNeeded(wrapPublic) else this
    fun withFetcher(fetcher: onDataFetcherFailed) =
        ThumbFetcherImageThumbnailQuery(fetcher, useFlag)

    companion object {
        fun create(data: willDecodeFromCache, wrap: Boolean = false, propagate: Boolean = false): ThumbFetcherImageThumbnailQuery? {
            // An existing wrapper is returned untouched, so wrap and propagate have no effect on
            // it.
            return if (data is ThumbFetcherImageThumbnailQuery) {
                data
            } else if (propagate || shouldWrap(data, wrap)) {
                if (data is ActiveResources2) {
                    // the result of this comparison is not used
                    data.drawable.key == data.otherDrawable.key
                }
                // data must also be a DataCacheWriter here or the cast throws, and wrap becomes
                // the new wrapper's useFlag.
                ThumbFetcherImageThumbnailQuery(ActiveResourcesDequeuedResourceCallback.create(data as DataCacheWriter).getNext(false), wrap)
            } else {
                null
            }
        }

        private fun shouldWrap(data: willDecodeFromCache, wrap: Boolean): Boolean {
            // Data that is not cache-backed is never wrapped, whatever its other properties are.
            return if (!data.isCacheBacked()) false
            else if (data is hasLoadPath) {
                getVerifier.check(data as DataCacheWriter)
            } else if (!data.resource.fetcher.let { it !is getClaim || it.isClaimed }) {
                true
            } else {
                // Cross-promotion fetchers go to the verifier only when wrap is set, and all
                // remaining data is wrapped when INSTANCE4 rejects it.
                if (wrap && data.resource.fetcher is logCrossPromotionImpression) {
                    getVerifier.check(data as DataCacheWriter)
                } else {
                    !DecodePathDecodeCallback.INSTANCE4.isValid(data)
                }
            }
        }

        // Any one of the four checks is enough, either on the resource and its fetcher or on the
        // data's own type.
        private fun willDecodeFromCache.isCacheBacked() = resource is decodeCachedResource
                || resource.fetcher is logCrossPromotionImpression
                || this is decodeResource
                || this is hasLoadPath
    }
}
