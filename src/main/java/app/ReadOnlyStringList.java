/*
 * Presents a LazyStringList as a read-only view: reads such as get, size, getElement, getList and
 * iteration go straight to the wrapped delegate, while every mutating entry point it overrides
 * throws UnsupportedOperationException. Because the constructor keeps the list by reference and
 * makes no copy, changes made to the delegate through other references show up in this view.
 */
package app;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import okio.ByteString;

public class ReadOnlyStringList extends AbstractList<String> implements RandomAccess, LazyStringList {
    private final LazyStringList delegate;

    /**
     * A null list is stored as is and fails only on first use, with a NullPointerException from
     * the forwarding call.
     */
    public ReadOnlyStringList(LazyStringList list) {
        delegate = list;
    }

    @Override
    public String get(int index) {
        return getItem(index);
    }

    public String getItem(int index) {
        return delegate.get(index);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public ByteString getElement(int i) {
        return delegate.getElement(i);
    }

    @Override
    public void addElement(ByteString bytes) {
        // Rejects raw byte additions as well, so the LazyStringList side of the view stays
        // read-only too.
        throw new UnsupportedOperationException();
    }

    @Override
    public ListIterator<String> listIterator(final int index) {
        return new ListIterator<String>() {
            // Cursor over the delegate, positioned at index; navigation calls are forwarded to it
            // unchanged while add, remove and set are refused.
            ListIterator<String> iterator = delegate.listIterator(index);

            @Override
            public void add(String s) {
                throw new UnsupportedOperationException();
            }

            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public String next() {
                return iterator.next();
            }

            @Override
            public boolean hasPrevious() {
                return iterator.hasPrevious();
            }

            @Override
            public String previous() {
                return iterator.previous();
            }

            @Override
            public int nextIndex() {
                return iterator.nextIndex();
            }

            @Override
            public int previousIndex() {
                return iterator.previousIndex();
            }

            @Override
            public void remove() {
                // Refused rather than forwarded, so the delegate cannot be shrunk through this
                // cursor.
                throw new UnsupportedOperationException();
            }

            @Override
            public void set(String s) {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override
    public Iterator<String> iterator() {
        // Wraps the delegate's own iterator instead of AbstractList's index-based one, forwarding
        // traversal and refusing remove.
        return new Iterator<String>() {
            Iterator<String> iterator = delegate.iterator();

            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public String next() {
                return iterator.next();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override
    public List<?> getList() {
        return delegate.getList();
    }

    @Override
    public LazyStringList toReadOnly() {
        // The view is already read-only, so it returns itself rather than wrapping a second time.
        return this;
    }
}
