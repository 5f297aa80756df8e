/*
 * Immutable value holding a type, subtype, drawer, flags, payload and two long times.
 */
package o;

public final class setRecyclerView
{
    public final int type;
    public final int subtype;
    public final findVisibleDrawer drawer;
    public final int flags;
    public final Object payload;
    public final long timestampUs;
    public final long durationUs;

    /**
     * Type-only form: subtype -1, no drawer, flags 0, no payload, and -9223372036854775807 for
     * both times.
     */
    public setRecyclerView(final int n) {
        this(n, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
    }

    public setRecyclerView(final int type, final int subtype, final findVisibleDrawer drawer, final int flags, final Object payload, final long timestampUs, final long durationUs) {
        this.type = type;
        this.subtype = subtype;
        this.drawer = drawer;
        this.flags = flags;
        this.payload = payload;
        this.timestampUs = timestampUs;
        this.durationUs = durationUs;
    }
}
