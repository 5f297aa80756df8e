/*
 * Passes each overridden call unchanged to the wrapped delegate and returns the delegate's result.
 * Because the class is open, a subclass can replace individual methods and keep the delegation for
 * the rest.
 */
package o

open class ThumbFetcherVideoThumbnailQuery(private val delegate: notifyEncodeAndRelease) : notifyEncodeAndRelease() {
    override fun getNotifyComplete(writer: DataCacheWriter) = delegate.getNotifyComplete(writer)
    override fun decode(writer: DataCacheWriter, callback: DecodeJobCallback) = delegate.decode(writer, callback)
    override fun isReady(): Boolean = delegate.isReady()
    override fun isCancelled(): Boolean = delegate.isCancelled()
    override fun isDone(): Boolean = delegate.isDone()
    override fun getUtil(util: RNUtil) = delegate.getUtil(util)

}
