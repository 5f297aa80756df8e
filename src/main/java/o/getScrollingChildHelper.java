package o;

/**
 * Holds the item type that `RecycledViewPool` attaches, detaches and releases.
 */
public interface getScrollingChildHelper {
    /**
     * An item of the pool.
     */
    interface Item {
    }
}
