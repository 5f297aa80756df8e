package o;

/** An observer of a stream of items: told of its upstream, then of each item, then of an error or the end. */
public interface GradientType<T> {
    void onSubscribe(getCopies d);

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();
}
