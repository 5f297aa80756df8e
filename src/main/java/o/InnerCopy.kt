package o

/** Copy of [delegate] re-parented to [parent]; its depth is shifted by [depthOffset]. */
internal class InnerCopy(
    private val delegate: logCrossPromotionImpression,
    private val parent: SdkNode,
    private val depthOffset: Int
) : logCrossPromotionImpression by delegate {
    override fun isInnerCopy(): Boolean = true

    /**
     * Goes through the delegate's own unwrap, so a copy of a copy unwraps to the innermost object.
     */
    override fun unwrap(): logCrossPromotionImpression = delegate.unwrap()

    override fun parent(): SdkNode = parent

    /**
     * Depths add up, so nested copies accumulate offsets: offset 2 over a delegate at depth 3
     * gives 5.
     */
    override fun depth(): Int = depthOffset + delegate.depth()

    override fun toString(): String = "$delegate[inner-copy]"
}
