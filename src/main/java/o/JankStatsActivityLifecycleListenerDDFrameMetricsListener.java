package o;

/** A subscriber to a stream of items: told of its subscription, then of each item, then of an error or the end. */
public interface JankStatsActivityLifecycleListenerDDFrameMetricsListener<T> {
    void onActivityStopped(JankStatsActivityLifecycleListeneronActivityStopped3 subscription);

    void onNext(T t);

    void onError(Throwable t);

    void onComplete();
}
