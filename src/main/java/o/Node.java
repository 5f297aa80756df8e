package o;

/** An image processing node: the input it takes, an edge of packets and an image format ({@link EdgeFormat}). */
public final class Node {
    private Node() {
    }

    /** What flows along a node's edges. */
    public interface Packet {
    }

    abstract static class In {
        abstract Edge<Packet> getEdge();

        abstract int getFormat();
    }
}
