package app;

/**
 * Takes error spans.
 */
public interface ErrorSink {
    void add(ErrorSpan error);
}
