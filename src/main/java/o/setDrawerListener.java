package o;

/** Media metadata ({@link setDrawerTitle.Entry#encode}). */
public final class setDrawerListener {
    private setDrawerListener() {
    }

    /** What a metadata entry adds itself to; only handed on. */
    public interface Encoder {
    }
}
