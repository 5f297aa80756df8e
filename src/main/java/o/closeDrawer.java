package o;

/** The DRM data that a media format carries ({@link findVisibleDrawer}); it is only handed on. */
public final class closeDrawer {
}
