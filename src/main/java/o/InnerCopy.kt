/*
 * Wraps a type parameter descriptor so it appears to belong to another declaration, delegating all
 * else. It overrides the container, original, capture flag, index and text; the index is shifted,
 * so offset 2 turns delegate index 1 into 3.
 */
package o

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor

/** Copy of [delegate] re-parented to [parent]; its depth is shifted by [depthOffset]. */
internal class InnerCopy(
    private val delegate: TypeParameterDescriptor,
    private val parent: DeclarationDescriptor,
    private val depthOffset: Int
) : TypeParameterDescriptor by delegate {
    override fun isCapturedFromOuterDeclaration(): Boolean = true

    /**
     * Returns the delegate's original rather than the copy, so both resolve to the same original.
     */
    override fun getOriginal(): TypeParameterDescriptor = delegate.original

    override fun getContainingDeclaration(): DeclarationDescriptor = parent

    override fun getIndex(): Int = depthOffset + delegate.index

    override fun toString(): String = "$delegate[inner-copy]"
}
