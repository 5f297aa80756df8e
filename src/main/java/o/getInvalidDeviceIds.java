/*
 * Wraps an upstream source so that each subscriber receives items through a getSolidHeight wrapper
 * that holds the downstream subscriber, the predicate and the close signal.
 */
package o;

public final class getInvalidDeviceIds<T> extends EventBridgeImpl<T, T> {

    private final ShapeTrimPathType<? super getCopies> predicate;
    private final setClosed closeSignal;

    public getInvalidDeviceIds(GradientStroke<T> source,
                               ShapeTrimPathType<? super getCopies> predicate,
                               setClosed closeSignal) {
        super(source);
        this.predicate = predicate;
        this.closeSignal = closeSignal;
    }

    @Override
    public void subscribeActual(GradientType<? super T> t) {
        // A new wrapper is built for each subscription, so per-subscriber state is not shared,
        // while predicate and closeSignal are shared by all subscribers.
        source.subscribe(
                new getSolidHeight<>(t, predicate, closeSignal));
    }
}
