package o;

/** A source of one value or an error, which an observer ({@link LBlendMode1}) subscribes to. */
public interface LBlendMode<T> {
    void subscribe(LBlendMode1<? super T> observer);
}
