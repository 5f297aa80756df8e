package o;

/**
 * A source ({@link getDashOffset}) that subscribers attach to before it is connected; {@link CountingObserver}
 * connects it once enough have come.
 */
public interface ConnectableSource<T> extends getDashOffset<T> {
    void connect(ShapeTrimPathType<? super ConnectionHandle> onConnect);
}
