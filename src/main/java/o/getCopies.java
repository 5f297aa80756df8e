package o;

import io.reactivex.disposables.Disposable;

/**
 * RxJava's {@link Disposable} under the name that the observers here use for their upstream ({@link updateServer}).
 */
public interface getCopies extends Disposable {
}
