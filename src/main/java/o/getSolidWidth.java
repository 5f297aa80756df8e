/*
 * Base observer that holds one result in the inherited value field and emits it on completion, or
 * signals an empty completion when none was set. Errors clear the value first. Disposal cancels
 * this stage and then the upstream handle stored in onSubscribe.
 */
package o;

public abstract class getSolidWidth<T, R> extends getStartProgress<R> implements GradientType<T> {

    private static final long serialVersionUID = -266195175408988651L;

    protected getCopies upstream;

    public getSolidWidth(GradientType<? super R> downstream) {
        super(downstream);
    }

    @Override
    public void onSubscribe(getCopies d) {
        if (applySubtractMask.validate(upstream, d)) {
            this.upstream = d;

            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onError(Throwable t) {
        value = null;
        error(t);
    }

    @Override
    public void onComplete() {
        R v = value;
        if (v != null) {
            value = null;
            complete(v);
        } else {
            completeEmpty();
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        upstream.dispose();
    }
}
