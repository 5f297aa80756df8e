/*
 * Wraps an Action so that disposing runs it at most once, with a null stored action marking the
 * disposed state.
 */
package o;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicDisposable extends AtomicReference<Action> implements Disposable
{
    private static final long serialVersionUID = 5718521705281392066L;

    public AtomicDisposable(Action runnable)
    {
        super(runnable);
    }

    @Override
    public boolean isDisposed()
    {
        return get() == null;
    }

    @Override
    public void dispose()
    {
        // A plain read comes first as a cheap check; getAndSet then makes sure only one concurrent
        // caller gets the action and runs it.
        if (get() != null)
        {
            Action r = getAndSet(null);
            if (r != null)
            {
                try
                {
                    r.run();
                }
                catch (Exception ex)
                {
                    // Fatal errors are rethrown, and the rest go to RxJava's global error handler
                    // instead of to the caller of dispose.
                    Exceptions.throwIfFatal(ex);
                    RxJavaPlugins.onError(ex);
                }
            }
        }
    }
}
