/*
 * Record that adds a seconds-and-nanoseconds timestamp and a priority to RecordBase's fields. It
 * is built through the nested LogGeneratorBuilder, whose chained setters leave each value at zero
 * unless called. create() copies the builder's values into final fields. serialize takes the base
 * byte array and writes the three ints into it at offsets 16, 20 and 24.
 */
package o;

final class LogGeneratorRecord extends RecordBase {
    private static final int VERSION = 1;
    private final int priority;
    private final int timestampNanos;
    private final int timestampSeconds;

    private LogGeneratorRecord(LogGeneratorBuilder builder) {
        super(builder);
        this.timestampSeconds = builder.timestampSeconds;
        this.timestampNanos = builder.timestampNanos;
        this.priority = builder.priority;
    }

    @Override
    protected byte[] serialize() {
        // The base array must reach past offset 24; the offsets step by four, one int slot for
        // each field.
        byte[] bytes = super.serialize();
        BytePacking.intToBytes(this.timestampSeconds, bytes, 16);
        BytePacking.intToBytes(this.timestampNanos, bytes, 20);
        BytePacking.intToBytes(this.priority, bytes, 24);
        return bytes;
    }

    protected int getPriority() {
        return this.priority;
    }

    protected int getTimestampNanos() {
        return this.timestampNanos;
    }

    protected int getTimestampSeconds() {
        return this.timestampSeconds;
    }

    protected static class LogGeneratorBuilder extends RecordBase.Builder {
        private int priority = 0;
        private int timestampNanos = 0;
        private int timestampSeconds = 0;

        protected LogGeneratorBuilder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        protected LogGeneratorBuilder setTimestampNanos(int timestampNanos) {
            this.timestampNanos = timestampNanos;
            return this;
        }

        protected LogGeneratorBuilder setTimestampSeconds(int timestampSeconds) {
            this.timestampSeconds = timestampSeconds;
            return this;
        }

        @Override
        protected RecordBase create() {
            return new LogGeneratorRecord(this);
        }

        protected LogGeneratorBuilder self() {
            return this;
        }

        @Override
        protected RecordBase.Builder build() {
            // Returns the builder rather than a record, so callers keep chaining before create().
            return self();
        }

        protected LogGeneratorBuilder() {
            super(1);
        }
    }
}
