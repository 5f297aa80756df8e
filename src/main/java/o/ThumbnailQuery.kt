/*
 * Returns an empty decodeFromFetcher when bitmapPool reports enabled and otherwise wraps the
 * fetcher built from it, using only bitmapPool.
 */
package o

object ThumbnailQuery : DecodeJob {

    override fun decodeWith(
        bitmapPool: RNUtil,
        context: getOptionsWithHardwareConfig?,
        sdkVer: LoadOptions?
    ): decodeFromFetcher? = if (bitmapPool.isEnabled()) decodeFromFetcher.FACTORY.empty()
    else decodeFromFetcher.FACTORY.wrap(
        CollectionUtils2.wrap(buildImageFetcher(bitmapPool))
    )

}
