/*
 * Adapts an ElementSequence into a sequence of frame indexes. wrap returns an existing instance
 * unchanged, wraps any other non-null object through ElementSequence.getInstance, and returns null
 * for null.
 */
package app;

public class FrameIndexSequence extends DownsampleStrategyNone {
    private ElementSequence source;

    public static FrameIndexSequence wrap(Object obj) {
        if (obj instanceof FrameIndexSequence) {
            return (FrameIndexSequence) obj;
        }

        if (obj != null)
            return new FrameIndexSequence(ElementSequence.getInstance(obj));

        return null;
    }

    private FrameIndexSequence(ElementSequence source) {
        this.source = source;
    }

    @Override
    public Downsampler getDownsampler() {
        return source;
    }

    /**
     * Converts each element in order with FrameIndex.getInstance into a new array of the
     * sequence's size.
     */
    public FrameIndex[] getFrameIndexes() {
        int count = source.size();

        FrameIndex[] indices = new FrameIndex[count];
        for (int i = 0; i != count; i++) {
            indices[i] = FrameIndex.getInstance(source.getElement(i));
        }

        return indices;
    }
}
