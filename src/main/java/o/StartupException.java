package o;

/** A decoder that could not be started ({@link Decoder.Factory}). */
public class StartupException extends Exception {
}
