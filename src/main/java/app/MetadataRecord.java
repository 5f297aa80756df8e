package app;

/**
 * The metadata written for a captured image.
 */
public final class MetadataRecord {
    private MetadataRecord() {
    }

    /** Takes the values that an image's info writes. */
    public static final class Builder {
        private int height;

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }
    }
}
