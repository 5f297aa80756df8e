/*
 * Holds a fixed number of Disposable slots that can be replaced atomically and disposed together;
 * DISPOSED in slot 0 marks the whole array as disposed.
 */
package o;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class AtomicDisposableArray extends AtomicReferenceArray<Disposable> implements Disposable
{
    private static final long serialVersionUID = 2746389416410565408L;

    public AtomicDisposableArray(int size)
    {
        super(size);
    }

    /**
     * Installs s and disposes the previous occupant; if the slot is already DISPOSED it disposes s
     * and returns false. The loop retries when another thread changes the slot between get and
     * compareAndSet.
     */
    public boolean replaceIfNotDisposed(int index, Disposable s)
    {
        for (;;)
        {
            Disposable d = get(index);
            if (d == DisposableHelper.DISPOSED)
            {
                s.dispose();
                return false;
            } else
            {
                if (compareAndSet(index, d, s))
                {
                    if (d != null)
                    {
                        d.dispose();
                    }
                    return true;
                }
            }
        }
    }

    /**
     * Works like replaceIfNotDisposed but hands back the previous occupant without disposing it;
     * it returns null either when the slot was empty or, after disposing s, when the slot is
     * DISPOSED.
     */
    public Disposable swap(int index, Disposable s)
    {
        for (;;)
        {
            Disposable d = get(index);
            if (d == DisposableHelper.DISPOSED)
            {
                s.dispose();
                return null;
            } else
            {
                if (compareAndSet(index, d, s))
                {
                    return d;
                }
            }
        }
    }

    @Override
    public void dispose()
    {
        // Only slot 0 is checked as a fast path; each slot is then swapped to DISPOSED one by one,
        // so concurrent dispose calls never dispose the same occupant twice.
        if (get(0) != DisposableHelper.DISPOSED)
        {
            int n = length();
            for (int i = 0; i < n; i++)
            {
                if (get(i) != DisposableHelper.DISPOSED)
                {
                    Disposable d = getAndSet(i, DisposableHelper.DISPOSED);
                    if (d != DisposableHelper.DISPOSED && d != null)
                    {
                        d.dispose();
                    }
                }
            }
        }
    }

    @Override
    public boolean isDisposed()
    {
        return get(0) == DisposableHelper.DISPOSED;
    }
}
