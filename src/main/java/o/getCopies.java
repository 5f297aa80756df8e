package o;

import io.reactivex.disposables.Disposable;

/**
 * RxJava's {@link Disposable} under the name that the observers here use for their upstream ({@link updateServer}).
 */
public interface getCopies extends Disposable {
    /** The disposable under this type: itself when it already is one, else a view that disposes it. */
    static getCopies of(Disposable d) {
        if (d instanceof getCopies) {
            return (getCopies) d;
        }
        return new getCopies() {
            @Override
            public void dispose() {
                d.dispose();
            }

            @Override
            public boolean isDisposed() {
                return d.isDisposed();
            }
        };
    }
}
