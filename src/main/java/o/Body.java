package o;

/** A message body that a {@link BodyReader} reads. */
public interface Body {
}
