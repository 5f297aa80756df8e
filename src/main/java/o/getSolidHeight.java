/*
 * Relays items and terminal signals to a downstream observer while running a hook on the incoming
 * subscription and a cleanup action on disposal. If the hook fails, the upstream handle is
 * disposed and the error is reported downstream instead of the subscription. Once the stored
 * handle is the disposed marker, completion is dropped and errors go to the global handler.
 */
package o;

public final class getSolidHeight<T> implements GradientType<T>, getCopies {
    final GradientType<? super T> downstream;
    final setClosed onCompleteAction;
    final ShapeTrimPathType<? super getCopies> onSubscribeConsumer;
    getCopies disposable;

    public getSolidHeight(GradientType<? super T> downstream,
                               ShapeTrimPathType<? super getCopies> onSubscribeConsumer,
                               setClosed onCompleteAction) {
        this.downstream = downstream;
        this.onSubscribeConsumer = onSubscribeConsumer;
        this.onCompleteAction = onCompleteAction;
    }

    @Override
    public void onSubscribe(getCopies d) {
        try {
            onSubscribeConsumer.accept(d);
        } catch (Throwable ex) {
            getCurves.throwIfFatal(ex);
            d.dispose();
            // Storing the marker here keeps later onError and onComplete calls away from a
            // downstream that never received onSubscribe.
            disposable = applySubtractMask.DISPOSED;
            setupInOutAnimations.error(ex, downstream);
            return;
        }

        if (applySubtractMask.validate(disposable, d)) {
            disposable = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        downstream.onNext(t);
    }

    @Override
    public void onError(Throwable t) {
        if (disposable != applySubtractMask.DISPOSED) {
            downstream.onError(t);
        } else {
            setRevenueProperties.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (disposable != applySubtractMask.DISPOSED) {
            downstream.onComplete();
        }
    }

    @Override
    public void dispose() {
        getCopies d = disposable;
        if (d != applySubtractMask.DISPOSED) {
            // The marker is stored before the action runs, so a second dispose call finds it and
            // does nothing.
            disposable = applySubtractMask.DISPOSED;
            try {
                onCompleteAction.run();
            } catch (Throwable ex) {
                getCurves.throwIfFatal(ex);
                setRevenueProperties.onError(ex);
            }
            d.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposable.isDisposed();
    }
}
