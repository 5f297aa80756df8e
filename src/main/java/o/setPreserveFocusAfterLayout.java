package o;

/** Policies that a {@link setRecycledViewPool} is given. */
public final class setPreserveFocusAfterLayout {
    private setPreserveFocusAfterLayout() {
    }

    /** A policy; only handed on. */
    public interface Policy {
    }
}
