/*
 * Encodes its child nodes as one unit: tag 49, then the summed length of the children's encodings,
 * then each child in order. computeSize and writeTo both read the same cached total, so the length
 * written matches the size reported.
 */
package o;

import java.io.IOException;
import java.util.Enumeration;

public class centerCrop extends getDensityMultiplier {
    /**
     * -1 means the total is not yet computed; once a non-negative total is stored it is reused, so
     * later changes to the children are not reflected.
     */
    private int cachedSize = -1;

    @Override
    int computeSize() throws IOException {
        int total = this.totalSize();
        // One tag byte, then the varint length of the total, then the children's bytes.
        return 1 + lockInterruptibly.varintSize(total) + total;
    }

    @Override
    void writeTo(calculateScaling writer) throws IOException {
        // The header goes through writer and each child through this derived writer; a child of
        // any other type than DefaultImageHeaderParserReaderEndOfFileException causes a
        // ClassCastException.
        calculateScaling child = writer.createChild();
        int total = this.totalSize();
        writer.writeTag(49);
        writer.writeInt(total);
        Enumeration children = this.getChildren();

        while (children.hasMoreElements()) {
            child.writeNode((DefaultImageHeaderParserReaderEndOfFileException) children.nextElement());
        }

    }

    private int totalSize() throws IOException {
        if (this.cachedSize < 0) {
            int size = 0;
            Enumeration children = this.getChildren();

            while (children.hasMoreElements()) {
                DefaultImageHeaderParserReaderEndOfFileException node = (DefaultImageHeaderParserReaderEndOfFileException) children.nextElement();
                size += node.createDownsampler().getSizeInfo().getEncodedSize();
            }

            this.cachedSize = size;
        }

        return this.cachedSize;
    }


    public centerCrop(DefaultImageHeaderParserReaderEndOfFileException[] nodes) {
        super(nodes, true);
    }

    centerCrop(DefaultImageHeaderParserReader reader, boolean flag) {
        super(reader, flag);
    }

    public centerCrop(DefaultImageHeaderParserReader reader) {
        super(reader, true);
    }



    public centerCrop(DefaultImageHeaderParserReaderEndOfFileException node) {
        super(node);
    }


    public centerCrop() {
    }
}
