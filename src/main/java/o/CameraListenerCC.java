/*
 * Caches fixed-size windows of items in a SparseArray keyed by each window's start index, and
 * keeps the window last used by get as a shortcut. Every method that replaces or removes windows
 * updates that shortcut, so get never reads from a window no longer stored.
 */
package o;

import android.util.SparseArray;

import java.lang.reflect.Array;

class CameraListenerCC<T> {
    private final SparseArray<Window<T>> windows;
    Window<T> current;
    final int windowSize;
    
    public CameraListenerCC(final int windowSize) {
        this.windows = new SparseArray<>(10);
        this.windowSize = windowSize;
    }
    
    public T get(final int n) {
        if (this.current == null || !this.current.contains(n)) {
            // The key is n rounded down to a multiple of windowSize, so with windowSize 10 an
            // index of 37 looks up the window keyed 30; a windowSize of 0 makes this % throw
            // ArithmeticException.
            final int indexOfKey = this.windows.indexOfKey(n - n % this.windowSize);
            if (indexOfKey < 0) {
                return null;
            }
            this.current = this.windows.valueAt(indexOfKey);
        }
        return this.current.getItem(n);
    }
    
    /**
     * Counts stored windows, not items.
     */
    public int size() {
        return this.windows.size();
    }
    
    public void clear() {
        this.windows.clear();
        this.current = null;
    }
    
    public Window<T> windowAt(final int n) {
        return this.windows.valueAt(n);
    }
    
    public Window<T> put(final Window<T> window) {
        final int indexOfKey = this.windows.indexOfKey(window.startIndex);
        if (indexOfKey < 0) {
            this.windows.put(window.startIndex, window);
            return null;
        }
        final Window<T> window2 = this.windows.valueAt(indexOfKey);
        this.windows.setValueAt(indexOfKey, window);
        // Keeps the shortcut pointing at the stored window rather than at the one just replaced.
        if (this.current == window2) {
            this.current = window;
        }
        return window2;
    }
    
    public Window<T> remove(final int n) {
        final Window<T> window = this.windows.get(n);
        if (this.current == window) {
            this.current = null;
        }
        this.windows.delete(n);
        return window;
    }
    
    public static class Window<T>
    {
        public int startIndex;
        public int count;
        public final T[] items;
        Window<T> next;
        
        public Window(final Class<T> clazz, final int n) {
            this.items = (T[])Array.newInstance(clazz, n);
        }
        
        boolean contains(final int n) {
            return this.startIndex <= n && n < this.startIndex + this.count;
        }
        
        T getItem(final int n) {
            // The position is relative to the window start, so startIndex 30 and n 37 read
            // items[7].
            return this.items[n - this.startIndex];
        }
    }
}
