package o;

/** A player message placed at a window that its timeline does not have. */
public final class isOpen extends IllegalStateException {
    public final hasOptionsMenu timeline;
    public final int windowIndex;
    public final long positionMs;

    public isOpen(hasOptionsMenu timeline, int windowIndex, long positionMs) {
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
    }
}
