package o;

/** An observer of a source that ends in one value or an error ({@link initialValue}, {@link BlockingSingleObserver}). */
public interface getEndPoint<T> {
    void onSubscribe(getCopies d);

    void onSuccess(T t);

    void onError(Throwable e);
}
