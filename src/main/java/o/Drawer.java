package o;

/** What a decoder is opened for ({@link Decoder.Factory}) and what {@link TracingHelper} traces; only handed on. */
public interface Drawer {
}
