package o;

/**
 * A 32-byte hash-tree address (the ADRS of RFC 8391): layer address (bytes 0-3) and tree address (4-11), the
 * address type (12-15), three words of the type's own (16-27) and the key-and-mask word (28-31). Nothing here
 * sets the layer, tree or key-and-mask words, so they stay 0.
 */
abstract class RecordBase {
    private final int type;

    protected RecordBase(Builder builder) {
        this.type = builder.type;
    }

    /** The address's bytes, big-endian; subclasses write their own words into bytes 16-27. */
    protected byte[] serialize() {
        byte[] bytes = new byte[32];
        BytePacking.intToBytes(type, bytes, 12);
        return bytes;
    }

    protected abstract static class Builder {
        private final int type;

        protected Builder(int type) {
            this.type = type;
        }

        protected abstract RecordBase create();

        protected abstract Builder build();
    }
}
