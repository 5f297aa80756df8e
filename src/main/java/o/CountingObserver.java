/*
 * Holds off connecting a connectable source until a set number of subscribers have arrived. Each
 * subscribeActual call subscribes the incoming subscriber to the delegate and then bumps a shared
 * atomic counter. When the counter reaches count, the delegate is connected and handed onComplete.
 */
package o;

import java.util.concurrent.atomic.AtomicInteger;

public final class CountingObserver<T> extends GradientStroke<T>
{
    final ConnectableSource<? extends T> delegate;
    final int count;
    final ShapeTrimPathType<? super ConnectionHandle> onComplete;
    final AtomicInteger counter;
    
    public CountingObserver(final ConnectableSource<? extends T> delegate, final int count, final ShapeTrimPathType<? super ConnectionHandle> onComplete) {
        this.delegate = delegate;
        this.count = count;
        this.onComplete = onComplete;
        this.counter = new AtomicInteger();
    }
    
    // Connects the source once the expected number of subscribers has arrived
    @Override
    public void subscribeActual(final GradientType<? super T> gradientType) {
        // The subscriber is attached before the counter check, so all count subscribers are in
        // place by the time connect runs.
        this.delegate.subscribe(gradientType);
        // incrementAndGet gives each caller a distinct value, so only one call can see count and
        // connect. For example, with count 2 the first call sees 1, the second sees 2 and
        // connects, and a third sees 3 and does not.
        if (this.counter.incrementAndGet() == this.count) {
            this.delegate.connect(this.onComplete);
        }
    }
}
