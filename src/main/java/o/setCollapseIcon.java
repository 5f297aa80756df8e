/*
 * Maps each input to an output through process, with a separate flush.
 */
package o;

public interface setCollapseIcon<I, O> {
    O process(I input);

    void flush();
}
