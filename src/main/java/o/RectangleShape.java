package o;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** A set of upstreams disposed together; one added after that is disposed at once. */
public final class RectangleShape implements getCopies {
    private final Set<getCopies> members = new LinkedHashSet<>();
    private boolean disposed;

    public boolean add(getCopies d) {
        synchronized (this) {
            if (!disposed) {
                members.add(d);
                return true;
            }
        }
        d.dispose();
        return false;
    }

    /** Removes the upstream without disposing it. */
    public synchronized boolean delete(getCopies d) {
        return members.remove(d);
    }

    @Override
    public void dispose() {
        List<getCopies> all;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            all = new ArrayList<>(members);
            members.clear();
        }
        for (getCopies d : all) {
            d.dispose();
        }
    }

    @Override
    public synchronized boolean isDisposed() {
        return disposed;
    }
}
