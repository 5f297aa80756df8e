package o;

/** The metadata a {@link BodyReader} reads a body for. */
public interface MetaData {
}
