package o;

/** A connection that carries values of type {@code T} into a {@link Node} ({@link EdgeFormat}). */
public class Edge<T> {
}
