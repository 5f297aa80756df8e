package o;

/**
 * Holds the options that `RecycledViewPool.resolveName` takes.
 */
public interface startSmoothScroll {
    /**
     * Options for resolving a name.
     */
    interface Options {
    }
}
