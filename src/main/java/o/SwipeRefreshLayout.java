package o;

/**
 * The layout whose position and record `ScrapSource.tryRecycleView` takes.
 */
public interface SwipeRefreshLayout {
    /**
     * A position in the layout.
     */
    interface Z4K9SJMC9DD3EH5 {
    }
}
