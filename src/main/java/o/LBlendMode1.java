package o;

/** The observer of one value or an error. */
public interface LBlendMode1<T> {
    void onSubscribe(getCopies d);

    void onSuccess(T t);

    void onError(Throwable e);
}
