/*
 * Immutable Node.In holding a non-null edge and an int format, returned unchanged by its getters.
 * Equality and hashing use both values, and equals accepts any Node.In through its getters, so it
 * can match other implementations with the same edge and format.
 */
package o;

final class EdgeFormat extends Node.In {
    private final Edge<Node.Packet> edge;
    private final int format;

    EdgeFormat(Edge<Node.Packet> edge, int format) {
        // Rejecting null here lets equals and hashCode call edge methods without null checks.
        if (edge == null) {
            throw new NullPointerException("Null edge");
        }
        this.edge = edge;
        this.format = format;
    }

    @Override
    Edge<Node.Packet> getEdge() {
        return this.edge;
    }

    @Override
    int getFormat() {
        return this.format;
    }

    @Override
    public String toString() {
        return "In{edge=" + this.edge + ", format=" + this.format + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Node.In)) {
            return false;
        }
        Node.In that = (Node.In) obj;
        if (!this.edge.equals(that.getEdge()) || this.format != that.getFormat()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Built from the same two values equals compares, so equal objects give equal hashes.
        return ((this.edge.hashCode() ^ 1000003) * 1000003) ^ this.format;
    }
}
