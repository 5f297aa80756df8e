package o;

/** The base of {@link Flusher}, the stream that reads and writes values; it adds nothing. */
public interface isSystemReady {
}
