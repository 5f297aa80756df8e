package o;

/**
 * The media format that a {@link setRecyclerView} event carries and that a {@link Builder} makes: the track's id, its
 * MIME type, audio channel count and sample rate, language and DRM data.
 */
public final class findVisibleDrawer {
    public final String id;
    public final String sampleMimeType;
    public final int channelCount;
    public final int sampleRate;
    public final String language;
    public final closeDrawer drmInitData;

    private findVisibleDrawer(Builder builder) {
        this.id = builder.id;
        this.sampleMimeType = builder.sampleMimeType;
        this.channelCount = builder.channelCount;
        this.sampleRate = builder.sampleRate;
        this.language = builder.language;
        this.drmInitData = builder.drmInitData;
    }

    /** Collects a format's values; those not set stay null, or -1 for counts and rates. */
    public static final class Builder {
        private String id;
        private String sampleMimeType;
        private int channelCount = -1;
        private int sampleRate = -1;
        private String language;
        private closeDrawer drmInitData;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setSampleMimeType(String sampleMimeType) {
            this.sampleMimeType = sampleMimeType;
            return this;
        }

        public Builder setChannelCount(int channelCount) {
            this.channelCount = channelCount;
            return this;
        }

        public Builder setSampleRate(int sampleRate) {
            this.sampleRate = sampleRate;
            return this;
        }

        public Builder setLanguage(String language) {
            this.language = language;
            return this;
        }

        public Builder setDrmInitData(closeDrawer drmInitData) {
            this.drmInitData = drmInitData;
            return this;
        }

        public findVisibleDrawer build() {
            return new findVisibleDrawer(this);
        }
    }
}
