/*
 * Read-only holder of session settings, created through the nested Builder because the constructor
 * is package-private. Builder fields start at -1 for each int and false for each flag. build
 * copies them into a new SessionConfig, so one Builder can be reused to produce further configs.
 */
package o;

public final class SessionConfig {
    private boolean isEnabled;
    private int maxBatchSize;
    private int minBatchSize;
    private int retryLimit;
    private int sampleRate;
    private boolean trackUserInteractions;
    private int uploadFrequency;

    public int getMaxBatchSize() {
        return this.maxBatchSize;
    }

    public int getMinBatchSize() {
        return this.minBatchSize;
    }

    public boolean isTrackUserInteractions() {
        return this.trackUserInteractions;
    }

    public boolean isEnabled() {
        return this.isEnabled;
    }

    public int getUploadFrequency() {
        return this.uploadFrequency;
    }

    public int getSampleRate() {
        return this.sampleRate;
    }

    public int getRetryLimit() {
        return this.retryLimit;
    }

    /**
     * Arguments are positional, and the third argument, a boolean, becomes trackUserInteractions.
     */
    SessionConfig(boolean enabled, int maxBatchSize, boolean trackUserInteractions, int minBatchSize,
            int uploadFrequency, int sampleRate, int retryLimit) {
        this.isEnabled = enabled;
        this.maxBatchSize = maxBatchSize;
        this.trackUserInteractions = trackUserInteractions;
        this.minBatchSize = minBatchSize;
        this.uploadFrequency = uploadFrequency;
        this.sampleRate = sampleRate;
        this.retryLimit = retryLimit;
    }

    public static final class Builder {
        /**
         * -1 marks a value the caller never set, and build passes it through unchanged, so the
         * matching getter returns -1.
         */
        int maxBatchSize = -1;
        boolean maxBatchSizeEnabled;
        int minBatchSize = -1;
        int retryLimit = -1;
        int sampleRate = -1;
        int uploadFrequency = -1;
        boolean enabled;

        public final Builder setRetryLimit(int retryLimit) {
            this.retryLimit = retryLimit;
            return this;
        }

        public final Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * The flag given here is stored in maxBatchSizeEnabled, which build hands to the
         * constructor as trackUserInteractions, while setEnabled sets the separate flag behind
         * isEnabled.
         */
        public final Builder setMaxBatchSize(int maxBatchSize, boolean enabled) {
            this.maxBatchSize = maxBatchSize;
            this.maxBatchSizeEnabled = enabled;
            return this;
        }

        public final Builder setUploadFrequency(int uploadFrequency) {
            this.uploadFrequency = uploadFrequency;
            return this;
        }

        public final Builder setMinBatchSize(int minBatchSize) {
            this.minBatchSize = minBatchSize;
            return this;
        }

        public final Builder setSampleRate(int sampleRate) {
            this.sampleRate = sampleRate;
            return this;
        }

        public final SessionConfig build() {
            // Arguments follow the constructor's order, not field order: enabled, maxBatchSize,
            // maxBatchSizeEnabled, minBatchSize, uploadFrequency, sampleRate, retryLimit.
            return new SessionConfig(this.enabled, this.maxBatchSize, this.maxBatchSizeEnabled, this.minBatchSize, this.uploadFrequency, this.sampleRate, this.retryLimit);
        }
    }
}
