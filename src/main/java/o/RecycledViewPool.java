/*
 * Contract for attaching items, with or without an index, detaching and releasing them, checking
 * named entries, resolving names, and notifying ViewPoolListener instances of bind, unbind and
 * change events keyed by item and name. The two onUnbind overloads differ only by an extra string
 * value.
 */
package o;

public interface RecycledViewPool {
    void attach(getScrollingChildHelper.Item item);

    void detach(getScrollingChildHelper.Item item);

    void attach(getScrollingChildHelper.Item item, int index);

    void addListener(ViewPoolListener listener);

    String getKey();

    boolean hasEntry(getScrollingChildHelper.Item item, String name);

    void release(getScrollingChildHelper.Item item);

    String resolveName(hasOptionsMenu menu, startSmoothScroll.Options options);

    interface ViewPoolListener {
        void onBind(getScrollingChildHelper.Item item, String name);

        void onUnbind(getScrollingChildHelper.Item item, String name);

        void onUnbind(getScrollingChildHelper.Item item, String name, String value);

        void onChanged(getScrollingChildHelper.Item item, String name, boolean flag);
    }
}
