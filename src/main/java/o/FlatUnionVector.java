/*
 * Wraps a buffer vector whose elements are read as tables. readUnion positions a caller-supplied
 * table at an element's offset.
 */
package o;

import java.nio.ByteBuffer;

public final class FlatUnionVector extends FlatVectorBase {

    public FlatUnionVector putUnion(
            int unionType,
            int union,
            ByteBuffer builder
    ) {
        // union fills the element-size argument of bindVector.
        bindVector(unionType, union, builder);
        return this;
    }

    public FlatTable readUnion(
            FlatTable obj,
            int offset
    ) {
        return FlatTable.initAtBuffer(obj, elementOffset(offset), buffer);
    }

}
