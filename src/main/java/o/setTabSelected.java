package o;

/** A surface configuration: an image format with a size class ({@link cancelPositionAnimator#create}). */
final class setTabSelected extends cancelPositionAnimator {
    private final Format format;
    private final Resolution2 resolution;

    setTabSelected(Format format, Resolution2 resolution) {
        this.format = format;
        this.resolution = resolution;
    }

    @Override
    public Resolution2 getResolution() {
        return resolution;
    }

    @Override
    public Format getFormat() {
        return format;
    }
}
