package o;

/**
 * A bounded place that bytes are written to ({@link LimitedSink}).
 */
interface ByteSink {
    void write(byte[] buf, int off, int len);

    void write(byte b);

    int remaining();

    int bytesWritten();

    void flush();
}
