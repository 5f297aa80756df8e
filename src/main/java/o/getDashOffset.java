package o;

/** A source of a stream of items that an observer ({@link GradientType}) subscribes to. */
public interface getDashOffset<T> {
    void subscribe(GradientType<? super T> observer);
}
